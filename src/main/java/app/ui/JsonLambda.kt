package app.ui

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import defaults.DefaultSerializers
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import format.KeyWriter
import kotlinx.serialization.json.JsonElement
import json.LazyDescriptor
import lambdas.DescriptorProviders
import platform.serializerOrNull
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Several lambdas merged into one class; index picks what invoke does.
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
            0 -> { p1 as List<*>; Unit } // Checks for a list
            1 -> { p1 as List<*>; Unit } // Checks for a list, as 0 does
            2 -> { p1 as Boolean; Unit } // Checks for a Boolean
            3 -> p1 == null // Null check
            4 -> (p1 as String) // String cast
            // A safe cast gives null both for null input and for an Element of another type.
            5 -> (p1 as Element?) as? CoroutineDispatcher // The element as a dispatcher, or null
            6 -> (p1 as Element?) as? ExecutorCoroutineDispatcher // The element as an executor dispatcher, or null
            7 -> p1 // Identity
            // A nullable cast lets null through, so this branch returns null for null or any
            // Throwable.
            8 -> { p1 as Throwable?; null } // Drops the throwable, returns null
            9 -> (p1 as KClass<*>).findSerializer() // The class's serializer
            10 -> (p1 as KClass<*>).findSerializer() // As 9, in its nullable form
            11 -> (p1 as ClassSerialDescriptorBuilder).buildDescriptor() // Does nothing
            12 -> (p1 as ClassSerialDescriptorBuilder).buildDescriptor() // Adds the JSON element kinds to the descriptor
            else -> (p1 as Map.Entry<*, *>).let { // Formats a map entry as a string
                // Non-String keys and non-JsonElement values throw here. The result is the key as
                // KeyWriter writes it, then ':', then the value's toString.
                val key = it.key as String
                val value = it.value as JsonElement
                StringBuilder().apply {
                    KeyWriter.appendKey(this, key)
                    append(':')
                    append(value)
                }.toString() // The entry as text
            }
        }

    /**
     * Index 9 returns the lookup result as is. Other indices return a found serializer in its nullable form.
     * Both return null when neither lookup finds one.
     */
    fun KClass<*>.findSerializer(): KSerializer<*>? =
        when (index) {
            9 -> {
                // The platform lookup is tried first, and the DefaultSerializers.byClass map is
                // used only when it returns null.
                serializerOrNull() ?: DefaultSerializers.byClass[this] as KSerializer<*>?
            }
        else -> {
            (serializerOrNull() ?: DefaultSerializers.byClass[this] as KSerializer<*>?)
                ?.let { (it as KSerializer<Any>).nullable } // The serializer in its nullable form
        }
    }

    /**
     * Index 11 leaves the builder unchanged. Any other index adds the same five named elements in
     * this fixed order.
     */
    fun ClassSerialDescriptorBuilder.buildDescriptor() {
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
        @JvmField val StringCast = JsonLambda(4)
        @JvmField val DispatcherCast = JsonLambda(5)
        @JvmField val ExecutorDispatcherCast = JsonLambda(6)
        @JvmField val IdentityFunction = JsonLambda(7)
        @JvmField val ThrowableToNull = JsonLambda(8)
        @JvmField val SerializerLookup = JsonLambda(9)
        @JvmField val SerializerLookupOrNull = JsonLambda(10)
        @JvmField val NoOpDescriptorBuilder = JsonLambda(11)
        @JvmField val JsonElementDescriptorBuilder = JsonLambda(12)
        @JvmField val EntryFormatter = JsonLambda(13)
    }
}
