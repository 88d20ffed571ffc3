// Stand-in for kotlinx.coroutines.ExecutorCoroutineDispatcher under a readable name: the real class.
package coroutines

typealias ExecutorDispatcher = kotlinx.coroutines.ExecutorCoroutineDispatcher
