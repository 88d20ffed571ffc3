// Stand-in for kotlinx.coroutines.internal.ThreadState (package-private, arrays private in 1.7.3): the
// context, the saved thread values and their elements, index-aligned, and the fill position.
package z9

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class b0_2(@JvmField val a: CoroutineContext, n: Int) {
    /** values */
    @JvmField val b = arrayOfNulls<Any?>(n)
    /** elements */
    @JvmField val c = arrayOfNulls<ThreadContextElement<*>>(n)
    /** position of the next free slot */
    @JvmField var d = 0
}
