/*
 * Wraps a one-argument block and, by kind, either feeds it a list and returns Unit or uses it to
 * rebuild a Throwable, returning the rebuilt one or null.
 */
package app.subscription

import kotlin.jvm.internal.Lambda

class ErrorRecoveryLambda(val kind: Int, val block: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // arg must be a List; the block's own result is dropped.
                block(arg as List<*>)
                Unit
            }
            else -> {
                val e = arg as Throwable
                // The transformed exception is kept only if it still carries the original message
                runCatching {
                    val e1 = block(e) as Throwable
                    // The result is also kept when its message equals the original's toString,
                    // e.g. java.io.IOException: x for an IOException with message x; a block that
                    // throws or returns a non-Throwable ends in null through runCatching.
                    if (e.message != e1.message && e1.message != e.toString()) null else e1
                }.getOrNull()
            }
        }
    }
}
