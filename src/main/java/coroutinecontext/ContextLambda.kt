/*
 * Implements several two-argument fold operations as one class whose instances differ only by
 * index. Indexes 0 to 8 take an accumulator and a context Element and build strings, contexts,
 * counts or thread-context state. Indexes 9 and 10 resolve a serializer for a class and its type
 * arguments through SerializerLookup. The companion holds one shared instance per index, so
 * callers can pass these instances to fold without building new ones.
 */
package coroutinecontext

import coroutinecontext.SerializerLookup
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule

// The index selects which fold operation this instance performs.
class ContextLambda(@JvmField val index: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? {
        // Any index outside 0 to 9, including 10, falls to the else branch and is handled as a
        // serializer lookup.
        when (index) {
            0 -> {
                val acc = acc as String
                val element = element as Element
                // This is the same join as CombinedContext.toString: folding "" over A and then B
                // gives "A", then "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            1 -> {
                val acc = acc as CoroutineContext
                val element = element as Element
                // combine chooses its behavior by index: 1 reorders around interceptors, while 2
                // uses plain plus.
                return combine(element, acc)
            }
            2 -> {
                val acc = acc as CoroutineContext
                val element = element as Element
                return combine(element, acc)
            }
            3 -> {
                // Ignores the element and returns the flag unchanged.
                val acc = acc as Boolean
                val element = element as Element
                return acc
            }
            4 -> return acc == element
            5 -> {
                // Adds one per element, so fold(0) over three elements gives 3.
                val acc = (acc as Number).toInt()
                val element = element as Element
                return acc + 1
            }
            6 -> {
                val element = element as Element
                if (element is ThreadContextElement<*>) {
                    val count = acc as? Int ?: 1
                    // Folding from 0, the first thread element is returned as itself; the next one
                    // finds a non-Int, counts it as 1 and returns 2, and a third returns 3. The
                    // result is therefore 0, the single element, or a count.
                    return if (count == 0) element else count + 1
                }
                return acc
            }
            7 -> {
                val acc = acc as ThreadContextElement<*>?
                val element = element as Element
                // Keeps the first ThreadContextElement reached in fold order and ignores any later
                // ones.
                return acc ?: if (element is ThreadContextElement<*>) element else null
            }
            8 -> {
                val acc = acc as ThreadState
                val element = element as Element
                if (element is ThreadContextElement<*>) {
                    val threadElement = element as ThreadContextElement<Any>
                    // The value returned by updateThreadContext and the element go into the same
                    // position of values and elements, so the two arrays stay index-aligned. Both
                    // must be at least as long as the number of matching elements, or the write throws
                    // ArrayIndexOutOfBoundsException.
                    val oldState = threadElement.updateThreadContext(acc.context)
                    val position = acc.i
                    acc.values[position] = oldState
                    acc.i = position + 1
                    acc.elements[position] = threadElement
                }
                return acc
            }
            9 -> return createType(acc as KClass<*>, element as List<*>)
            else -> return createType(acc as KClass<*>, element as List<*>)
        }
    }

    /**
     * Adds [element] to [acc]. For index 1 an interceptor found in [acc] is kept
     * as the outermost element of the result.
     */
    fun combine(element: Element, acc: CoroutineContext): CoroutineContext =
        when (index) {
            1 -> {
                // Dropping the element's own key first means the new element replaces any old one
                // with the same key.
                val left = acc.minusKey(element.key)
                when {
                    left === EmptyCoroutineContext -> element
                    else -> {
                        // make sure interceptor is always last in the context
                        val interceptor = left[ContinuationInterceptor]
                        when {
                            interceptor == null -> CombinedContext(element, left)
                            else -> {
                                val leftLeft = left.minusKey(ContinuationInterceptor)
                                when {
                                    leftLeft === EmptyCoroutineContext ->
                                        CombinedContext(interceptor, element)
                                    else ->
                                        CombinedContext(
                                            interceptor,
                                            CombinedContext(element, leftLeft)
                                        )
                                }
                            }
                        }
                    }
                }
            }
            else -> acc.plus(element)
        }

    /**
     * Looks up the serializer for [clazz] with the given type arguments;
     * index 10 returns its nullable form.
     */
    fun createType(clazz: KClass<*>, types: List<*>): KSerializer<*>? =
        when (index) {
            9 -> {
                // The !! throws NullPointerException when serializersForParameters returns null.
                val arguments = SerializerLookup.serializersForParameters(EmptySerializersModule(), types, true)!!
                // Returns null when no serializer is found for the class and its arguments.
                SerializerLookup.parametrizedSerializerOrNull(clazz, types, arguments)
            }
            else -> {
                val arguments = SerializerLookup.serializersForParameters(EmptySerializersModule(), types, true)!!
                val serializer = SerializerLookup.parametrizedSerializerOrNull(clazz, types, arguments)
                // Wraps the found serializer so that it also accepts null; when no serializer is
                // found, the result is still null.
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
        }

    /**
     * Holds one shared instance per index; index 10 goes through the else branches of invoke and
     * createType.
     */
    companion object {
        @JvmField val joinNames = ContextLambda(0)
        @JvmField val normalizeContext = ContextLambda(1)
        @JvmField val combineContext = ContextLambda(2)
        @JvmField val keepFlag = ContextLambda(3)
        @JvmField val equalityCheck = ContextLambda(4)
        @JvmField val countElements = ContextLambda(5)
        @JvmField val countTransforms = ContextLambda(6)
        @JvmField val pickThreadElement = ContextLambda(7)
        @JvmField val collectThreadValues = ContextLambda(8)
        @JvmField val resolveTypes = ContextLambda(9)
        @JvmField val unusedSlot = ContextLambda(10)
    }
}
