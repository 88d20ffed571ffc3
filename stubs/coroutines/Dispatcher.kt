// Stand-in for kotlinx.coroutines.CoroutineDispatcher under a readable name: the real class.
package coroutines

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
