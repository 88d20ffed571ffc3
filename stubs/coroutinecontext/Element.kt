// Stand-in for Kotlin's kotlin.coroutines.CoroutineContext.Element under a readable name: the real interface.
package coroutinecontext

typealias Element = kotlin.coroutines.CoroutineContext.Element
