/*
 * Packs many unrelated one-argument callbacks into one class: the integer kind chosen at
 * construction picks the branch that runs and the type target is cast to, and every call to invoke
 * reads kind again. invoke either does the work inline or forwards to one of four helpers,
 * buildDescriptor for serial-descriptor builders, describeElement for element labels,
 * acceptElement for JSON tree nodes and the Throwable overload of invoke for completion callbacks,
 * and each helper switches on the same kind. A kind paired with a target of the wrong type fails
 * with ClassCastException at the first cast.
 */
package app.subscription

import com.google.android.gms.tasks.CancellationTokenSource
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import serialization.errors.ObjectSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import reflection.TypeReference

/**
 * target stays untyped until a branch casts it, so construction never checks that it fits kind;
 * the arity 1 passed to Lambda matches the single parameter of invoke.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
        // invoke calls this only for kinds 11, 12, 14 and 16, so the else branch serves kind 16.
        when (kind) {
            11 -> {
                val serializer = (target as serialization.errors.ContextualSerializer).fallbackSerializer
                // A null fallback serializer, or a fallback without a descriptor, gives the
                // builder an empty annotation list.
                val annotations = serializer?.descriptor?.annotations
                builder.annotations = annotations ?: emptyList()
            }
            12 -> {
                // The value element's serial name embeds the base class simple name, so base class
                // Shape gives kotlinx.serialization.Polymorphic<Shape>, and a class with no simple
                // name gives Polymorphic<null>.
                builder.element("type", String.serializer().descriptor)
                val serializer = target as serialization.errors.PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = serializer.module
            }
            14 -> {
                builder.annotations = (target as ObjectSerializer)._annotations
            }
            else -> {
                val serializer = target as serialization.errors.TripleSerializer
                // Elements are declared first, second, third, so indices 0, 1 and 2 line up with
                // the three component serializers in that order.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        // Branches with nothing to return yield Unit; any kind not listed, 19 and above or
        // negative, returns target cast to KSerializer and ignores arg.
        return when (kind) {
            0 -> {
                (target as SalesPageFragment).restorePending = arg as Boolean
                Unit
            }
            1 -> {
                // Looks up the item's position in the view's H0 by equality, passes it to f0,
                // stores it in F0, writes the same list back to H0, passes the list to G0.b and
                // finally invokes I0 with the item when I0 is set.
                val item = arg as AspectRatioItemViewState
                val view = target as AspectRatioRecyclerView
                val list = view.H0
                val index = list.indexOf(item)
                view.f0(index)
                view.F0 = index
                view.H0 = list
                view.G0.b(list)
                view.I0?.invoke(item)
                Unit
            }
            // The identity check keeps an element that is the collection itself from being
            // rendered through the collection's own toString, which would recurse.
            2 -> if (arg === target as kotlin.collections.AbstractCollection<*>) "(this Collection)" else arg.toString()
            3 -> {
                val entry = arg as Map.Entry<*, *>
                val map = target as kotlin.collections.AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // The same identity guard applies to both key and value; an ordinary entry with
                // key a and value 1 renders as a=1.
                val builder1 = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder1.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            4 -> {
                (target as ArrayList<String>).add(arg as String)
                Unit
            }
            5 -> {
                val projection = arg as kotlin.reflect.KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val text = (type as? TypeReference)?.asString(true) ?: type.toString()
                    // Ordinals follow KVariance order INVARIANT, IN, OUT, so an invariant
                    // projection prints only the type and the other two get an in or out prefix.
                    when (variance.ordinal) {
                        0 -> text
                        1 -> "in $text"
                        2 -> "out $text"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Hands StringOutlines.concat a fresh builder, with target first and arg second.
            6 -> outlines.StringOutlines.concat(StringBuilder(), target as String, arg as String)
            // The range is inclusive at both ends: target abcdef with 1..3 yields bcd.
            7 -> (target as CharSequence).substring(arg as IntRange)
            8 -> {
                // Kinds 8 to 10 share the Throwable overload, which branches on kind again and
                // never reads the cause.
                invoke(arg as Throwable?)
                Unit
            }
            9 -> {
                invoke(arg as Throwable?)
                Unit
            }
            10 -> {
                invoke(arg as Throwable?)
                Unit
            }
            11 -> {
                buildDescriptor(arg as ClassSerialDescriptorBuilder)
                Unit
            }
            12 -> {
                buildDescriptor(arg as ClassSerialDescriptorBuilder)
                Unit
            }
            // Any Number is accepted and truncated to Int before indexing the descriptor.
            13 -> describeElement((arg as Number).toInt())
            14 -> {
                buildDescriptor(arg as ClassSerialDescriptorBuilder)
                Unit
            }
            15 -> describeElement((arg as Number).toInt())
            16 -> {
                buildDescriptor(arg as ClassSerialDescriptorBuilder)
                Unit
            }
            17 -> {
                acceptElement(arg as JsonElement)
                Unit
            }
            18 -> {
                acceptElement(arg as JsonElement)
                Unit
            }
            else -> target as KSerializer<*>
        }
    }

    fun describeElement(index: Int): String {
        // Both branches build the same label, so kinds 13 and 15 agree: element 0 named id whose
        // descriptor has serial name kotlin.Int gives id: kotlin.Int.
        return when (kind) {
            13 -> {
                val descriptor = target as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            else -> {
                val descriptor = target as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
        }
    }

    fun acceptElement(node: JsonElement) {
        // Kind 17 adds the node to the encoder under the innermost tag; any other kind, which is
        // 18 from invoke, overwrites the ObjectRef's element with the node.
        when (kind) {
            17 -> {
                val encoder = target as json.AbstractJsonTreeEncoder
                // The string taken from encoder.tagStack becomes the key for node; a result that is
                // not a String throws ClassCastException.
                encoder.putElement(encoder.tagStack.last() as String, node)
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = node
            }
        }
    }

    fun invoke(cause: Throwable?) {
        // Kind 8 resumes the continuation with Unit, kind 9 releases one semaphore permit, and
        // every other kind, 10 from invoke, cancels the token source.
        when (kind) {
            8 -> (target as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            9 -> (target as kotlinx.coroutines.sync.Semaphore).release()
            else -> (target as CancellationTokenSource).cancel()
        }
    }
}
