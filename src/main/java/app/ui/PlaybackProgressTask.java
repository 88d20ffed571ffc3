/*
 * Keeps the selection screen's progress bar and per-segment playback speed in step with the
 * player. It reads mVideoPlayer, binding, segmentFlags, timeScales, isPlayerReady and timer from
 * SelectVideoActivity. It writes selectedIndex, selectedPosition and the player's speed.
 */
package app.ui;

import android.os.Looper;

import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityVideoSelectBinding;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs every 10 ms on a Timer thread, scheduled by PlayerEventListener.onIsPlayingChanged, and
 * hands each tick to the main thread, where the player may be called. It updates the progress
 * bar, posts UI work when the range end is reached, and switches playback speed per segment.
 */
public final class PlaybackProgressTask extends TimerTask {

    public static final int DEFAULT_ID = 0;
    public final SelectVideoActivity activity;

    public PlaybackProgressTask(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
    }

    @Override
    public final void run() {
        // The Timer thread has no Looper, so that first entry only reposts this same task to the
        // main thread; the body below runs only there, where the player and views may be touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(this);
            return;
        }
        SelectVideoActivity selectVideoActivity = this.activity;
        ActivityVideoSelectBinding activityVideoSelectBinding = selectVideoActivity.binding;
        Intrinsics.checkNotNull(activityVideoSelectBinding);
        ExoPlayer videoPlayer = selectVideoActivity.mVideoPlayer;
        if (videoPlayer == null) {
            // Each of these calls throws UninitializedPropertyAccessException when mVideoPlayer is
            // unset, so throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
            throw null;
        }
        int position = (int) videoPlayer.getCurrentPosition();
        // Position in milliseconds, matching the max that PlayerEventListener sets from the
        // duration in milliseconds.
        activityVideoSelectBinding.playbackProgress.setProgress(position);
        // Nine fixed segment slots; segmentFlags must hold at least nine entries while
        // isPlayerReady is true, or get(index) throws.
        for (int index = 0; index < 9; index++) {
            ExoPlayer videoPlayer2 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            float currentPosition = videoPlayer2.getCurrentPosition();
            ExoPlayer videoPlayer3 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            // getProgressEnd is treated as a percentage: an end of 80 on a 10000 ms video gives a
            // threshold of 80 / 100 * 10000 = 8000 ms.
            float duration = videoPlayer3.getDuration();
            ActivityVideoSelectBinding activityVideoSelectBinding2 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding2);
            RangeSeekBar rangeSeekBar = activityVideoSelectBinding2.rangeSeekBar;
            Intrinsics.checkNotNull(rangeSeekBar);
            // Playback reached the end of the selected range
            if (currentPosition >= rangeSeekBar.getProgressEnd() / 100.0f * duration) {
                selectVideoActivity.runOnUiThread(new androidx.compose.material.ripple.MergedRunnable(selectVideoActivity, 14));
            }
            if (selectVideoActivity.isPlayerReady) {
                ExoPlayer videoPlayer4 = selectVideoActivity.mVideoPlayer;
                if (videoPlayer4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                    throw null;
                }
                // Whole seconds, truncated: 3450 ms gives 3, so a flag of 3 matches for that
                // entire second.
                int seconds = (int) (videoPlayer4.getCurrentPosition() / 1000);
                List list = selectVideoActivity.segmentFlags;
                // A slot matches when its flag equals the current second, or when the second has
                // passed the flag and the slot is selectedIndex.
                if (((Number) list.get(index)).intValue() == seconds || seconds > ((Number) list.get(index)).intValue() && index == selectVideoActivity.selectedIndex) {
                    int selectedPosition = selectVideoActivity.selectedPosition;
                    int selectedIndex = selectVideoActivity.selectedIndex;
                    // selectedIndex moves on by one and selectedPosition records the matching
                    // second, but only when the two differed beforehand.
                    if (selectedPosition != selectedIndex) {
                        selectedIndex++;
                        selectVideoActivity.selectedIndex = selectedIndex;
                        selectVideoActivity.selectedPosition = seconds;
                    }
                    ExoPlayer videoPlayer5 = selectVideoActivity.mVideoPlayer;
                    if (videoPlayer5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                        throw null;
                    }
                    // Apply this segment's playback speed unless it is already active
                    PlaybackParameters playbackParameters = new PlaybackParameters(((Number) selectVideoActivity.timeScales.get(index)).floatValue());
                    // Comparing first avoids calling setPlaybackParameters on every 10 ms tick
                    // when the speed is already right.
                    if (!videoPlayer5.getPlaybackParameters().equals(playbackParameters)) {
                        videoPlayer5.setPlaybackParameters(playbackParameters);
                    }
                }
            }
        }
        ExoPlayer basePlayer = selectVideoActivity.mVideoPlayer;
        if (basePlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
            throw null;
        }
        if (!basePlayer.isPlaying()) {
            // The timer stops itself once isPlaying() returns false.
            // PlayerEventListener.onIsPlayingChanged creates a new Timer on the next start.
            Timer timer = selectVideoActivity.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
