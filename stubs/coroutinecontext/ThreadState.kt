// Stand-in for kotlinx.coroutines.internal.ThreadState (package-private, arrays private in 1.7.3), so it sits
// here under its simple name: the context, the saved thread values and their elements, index-aligned, and the
// fill position.
package coroutinecontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    /** values */
    @JvmField val values = arrayOfNulls<Any?>(n)
    /** elements */
    @JvmField val elements = arrayOfNulls<ThreadContextElement<*>>(n)
    /** position of the next free slot */
    @JvmField var i = 0
}
