/*
 * Bundles three single-argument actions in one class, selected by kind, with target and payload
 * cast to what that kind needs. The Any? entry point runs kind 0 itself and passes other kinds to
 * the Throwable? overload, which ignores the cause.
 */
package app.ui

import com.example.exoplayerslowmotion.SelectVideoActivity
import com.slomo.lapse.R
import kotlin.jvm.internal.Lambda

/**
 * Several single-argument callbacks sharing one class; [kind] selects which one runs.
 */
class MultiActionCallback(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // p1 is unused here; the player is paused only past 1 ms of playback, but the payload
            // drawable is redrawn every time.
            0 -> {
                val outer = target as SelectVideoActivity
                outer.isPlayerReady = true
                val player = outer.mVideoPlayer
                if (player.currentPosition > 1L) {
                    outer.mVideoPlayer.setPlayWhenReady(false)
                    outer.binding!!.playPauseButton.setImageResource(R.drawable.ic_play)
                    outer.timer?.cancel()
                }

                val drawable = payload as TimelinePathDrawable
                drawable.invalidateSelf()
                return Unit
            }
            1 -> {
                // The lateinit viewModel is read here before it has been set.
                throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
            }
            2 -> {
                // A non-null p1 that is not a Throwable fails this cast with ClassCastException.
                invoke(p1 as Throwable?)
                return Unit
            }
            else -> {
                invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    operator fun invoke(cause: Throwable?) {
        when (kind) {
            2 -> {
                // Kind 2 removes payload from handler's queued callbacks. Every other kind hands
                // payload to f.
                val dispatcher = target as coroutinecontext.HandlerContext
                val runnable = payload as Runnable
                // Drops the queued runnable, so it will not run if it has not started yet.
                dispatcher.handler.removeCallbacks(runnable)
                return
            }
            else -> {
                // Any kind other than 2 treats target as a Mutex and releases it with payload as
                // owner; unlock throws IllegalStateException if that owner does not hold it.
                val receiver = target as kotlinx.coroutines.sync.Mutex
                val argument = payload
                receiver.unlock(argument)
                return
            }
        }
    }
}
