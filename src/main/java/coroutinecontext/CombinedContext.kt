/*
 * Stores a coroutine context as a left-nested chain: each node holds one element plus everything
 * added before it in left, and the innermost left is a single Element. Lookups walk from the
 * newest node inward, fold visits the oldest element first, and equality ignores order by
 * comparing sizes and checking containment key by key.
 */
package coroutinecontext

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * The walk is iterative: for a chain of A then B, the lookup checks B, then A through the
     * non-combined left, and returns null if neither matches.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Removing the outermost node's key returns left directly; when nothing changed further in,
     * this same node is returned.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    // Helper function for equals implementation
    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    /**
     * Sums the hash of every element, so two chains holding the same elements in a different order
     * hash alike, which matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    private fun size(): Int {
        var cur = left
        // Starts at 2 because a node holds its own element and a non-empty left; a three-element
        // chain returns 3.
        var size = 2
        while (true) {
            if (cur !is CombinedContext) return size
            cur = cur.left
            size++
        }
    }
}
