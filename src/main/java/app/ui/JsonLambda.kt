package app.ui

import coroutinecontext.Element
import coroutines.Dispatcher
import coroutines.ExecutorDispatcher
import defaults.DefaultSerializers
import descriptors.ElementsBuilder
import format.KeyWriter
import json.JsonValue
import json.LazyDescriptor
import lambdas.DescriptorProviders
import platform.serializerOrNull
import reflection.TypeRef
import kotlinx.serialization.KSerializer as Serializer

/**
 * Nhiều lambda gộp trong một lớp; index chọn hành vi của invoke.
 */
class JsonLambda(
    val index: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each branch casts p1 to the type its index expects, so input of the wrong type throws
     * ClassCastException instead of returning.
     */
    override fun invoke(p1: Any?): Any? =
        when (index) {
            // The cast checks only that p1 is a List. Element types are erased and never checked.
            0 -> { p1 as List<*>; Unit } // Kiểm tra danh sách
            1 -> { p1 as List<*>; Unit } // Một danh sách khác
            2 -> { p1 as Boolean; Unit } // Lựa chọn Boolean
            3 -> p1 == null // Kiểm tra null
            4 -> (p1 as String) // Chuỗi
            // A safe cast gives null both for null input and for an Element of another type.
            5 -> (p1 as Element?) as? Dispatcher // Chuyển đổi Element thành một lớp cụ thể
            6 -> (p1 as Element?) as? ExecutorDispatcher // Một phép chuyển đổi khác
            7 -> p1 // Hàm đồng nhất
            // A nullable cast lets null through, so this branch returns null for null or any
            // Throwable.
            8 -> { p1 as Throwable?; null } // Bỏ qua ngoại lệ, trả về null
            9 -> (p1 as TypeRef).findSerializer() // Tìm serializer cho lớp
            10 -> (p1 as TypeRef).findSerializer() // Như trên, nhưng bọc kết quả qua k_2.R
            11 -> (p1 as ElementsBuilder).buildDescriptor() // Không làm gì
            12 -> (p1 as ElementsBuilder).buildDescriptor() // Thêm các phần tử Json vào bộ mô tả
            else -> (p1 as Map.Entry<*, *>).let { // Xử lý các mục của bản đồ thành một chuỗi
                // Non-String keys and non-JsonValue values throw here. The result is the key as
                // KeyWriter writes it, then ':', then the value's toString.
                val key = it.key as String
                val value = it.value as JsonValue
                StringBuilder().apply {
                    KeyWriter.appendKey(this, key)
                    append(':')
                    append(value)
                }.toString() // Tạo chuỗi từ entry
            }
        }

    /**
     * Index 9 returns the lookup result as is. Other indices wrap a found serializer in k_2.R.
     * Both return null when neither lookup finds one.
     */
    fun TypeRef.findSerializer(): Serializer<*>? =
        when (index) {
            9 -> {
                // The platform lookup is tried first, and the DefaultSerializers.byClass map is
                // used only when it returns null.
                serializerOrNull() ?: DefaultSerializers.byClass[this] as Serializer<*>?
            }
        else -> {
            (serializerOrNull() ?: DefaultSerializers.byClass[this] as Serializer<*>?)
                ?.let { kotlin.jvm.internal.k_2.R(it) } // Trả về serializer dựa trên kiểu lớp
        }
    }

    /**
     * Index 11 leaves the builder unchanged. Any other index adds the same five named elements in
     * this fixed order.
     */
    fun ElementsBuilder.buildDescriptor() {
        when (index) {
            11 -> return
            else -> {
                element("JsonPrimitive", LazyDescriptor(DescriptorProviders.jsonPrimitive))
                element("JsonNull", LazyDescriptor(DescriptorProviders.jsonNull))
                element("JsonLiteral", LazyDescriptor(DescriptorProviders.jsonLiteral))
                element("JsonObject", LazyDescriptor(DescriptorProviders.jsonObject))
                element("JsonArray", LazyDescriptor(DescriptorProviders.jsonArray))
            }
        }
    }

    companion object {
        /**
         * These instances hold only their index, so one shared instance per index is reused.
         */
        @JvmField val ListValidatorFirst = JsonLambda(0)
        @JvmField val ListValidatorSecond = JsonLambda(1)
        @JvmField val BooleanConsumer = JsonLambda(2)
        @JvmField val NullCheck = JsonLambda(3)
        @JvmField val LineIdentity = JsonLambda(4)
        @JvmField val JsonObjectCast = JsonLambda(5)
        @JvmField val JsonArrayCast = JsonLambda(6)
        @JvmField val IdentityFunction = JsonLambda(7)
        @JvmField val ThrowableToNull = JsonLambda(8)
        @JvmField val SerializerLookup = JsonLambda(9)
        @JvmField val SerializerLookupOrNull = JsonLambda(10)
        @JvmField val DescriptorBuilder = JsonLambda(11)
        @JvmField val EmptyDescriptorBuilder = JsonLambda(12)
        @JvmField val EntryFormatter = JsonLambda(13)
    }
}
