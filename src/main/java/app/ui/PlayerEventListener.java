/*
 * Player listener for SelectVideoActivity that refreshes the time labels and progress bar on each
 * playback state change, and starts the 10 ms progress timer when playback starts. It shares the
 * activity's mVideoPlayer, binding, timeFormat and timer. PlaybackProgressTask, scheduled here,
 * cancels that timer itself once the player stops. The ended state also rewinds and pauses, which
 * ends the timer on its next tick.
 */
package app.ui;

import android.util.Log;
import android.widget.ProgressBar;

import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.slomo.lapse.R;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityVideoSelectBinding;
import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import java.text.NumberFormat;
import java.util.Timer;

public final class PlayerEventListener implements Player.Listener, RangeSeekBar.OnRangeSeekBarChangeListener {

    public final SelectVideoActivity activity;

    public PlayerEventListener(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        SelectVideoActivity selectVideoActivity = this.activity;
        // Any exception in this block, including the uninitialized-player throw and a null
        // binding, is logged and swallowed, so later labels in that pass stay as they were.
        try {
            ExoPlayer videoPlayer = selectVideoActivity.mVideoPlayer;
            if (videoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            // Time labels at 25%, 75%, 50% and 100% of the video, as minutes:seconds
            long quarterSeconds = videoPlayer.getDuration() / 1000 * 25 / 100;
            // The duration is cut to whole seconds before scaling, so 130500 ms gives 130 s and
            // 130 * 25 / 100 = 32 s, or 0 minutes 32 seconds; % 3600 drops whole hours, so 3725 s
            // shows as 2 minutes 5 seconds.
            long quarterMinutes = quarterSeconds % 3600 / 60;
            long quarterRest = quarterSeconds % 60;
            ActivityVideoSelectBinding activityVideoSelectBinding = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding);
            NumberFormat timeFormat = selectVideoActivity.timeFormat;
            // Minutes and seconds go through timeFormat separately, so any padding such as a
            // leading zero comes from that formatter.
            activityVideoSelectBinding.quarterTimeText.setText(timeFormat.format(quarterMinutes) + ":" + timeFormat.format(quarterRest));
            ExoPlayer videoPlayer2 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            long threeQuarterSeconds = videoPlayer2.getDuration() / 1000 * 75 / 100;
            long threeQuarterMinutes = threeQuarterSeconds % 3600 / 60;
            long threeQuarterRest = threeQuarterSeconds % 60;
            ActivityVideoSelectBinding activityVideoSelectBinding2 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding2);
            activityVideoSelectBinding2.threeQuarterTimeText.setText(timeFormat.format(threeQuarterMinutes) + ":" + timeFormat.format(threeQuarterRest));
            ExoPlayer videoPlayer3 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            // Same scaling at 50%: for 130 s, 130 * 50 / 100 = 65 s, which is 1 minute 5 seconds.
            long halfSeconds = videoPlayer3.getDuration() / 1000 * 50 / 100;
            long halfMinutes = halfSeconds % 3600 / 60;
            long halfRest = halfSeconds % 60;
            ActivityVideoSelectBinding activityVideoSelectBinding3 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding3);
            activityVideoSelectBinding3.halfTimeText.setText(timeFormat.format(halfMinutes) + ":" + timeFormat.format(halfRest));
            ActivityVideoSelectBinding activityVideoSelectBinding4 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding4);
            ProgressBar progressBar = activityVideoSelectBinding4.playbackProgress;
            ExoPlayer videoPlayer4 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            // Max is in milliseconds so PlaybackProgressTask can pass getCurrentPosition straight
            // to setProgress.
            progressBar.setMax((int) videoPlayer4.getDuration());
            ActivityVideoSelectBinding activityVideoSelectBinding5 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding5);
            int progressEnd = activityVideoSelectBinding5.rangeSeekBar.getProgressEnd();
            ActivityVideoSelectBinding activityVideoSelectBinding6 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding6);
            int width = activityVideoSelectBinding6.rangeSeekBar.getWidth();
            ActivityVideoSelectBinding activityVideoSelectBinding7 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding7);
            // Pixel offset of the end thumb along the track, leaving out one thumb offset on each
            // side: width 1000, thumb offset 20, progressEnd 50 and max 100 give (1000 - 40) * 50
            // / 100 = 480.
            int thumbOffset = (width - activityVideoSelectBinding7.rangeSeekBar.getThumbOffset() * 2) * progressEnd;
            ActivityVideoSelectBinding activityVideoSelectBinding8 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding8);
            int max = thumbOffset / activityVideoSelectBinding8.rangeSeekBar.getMax();
            ExoPlayer videoPlayer5 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            }
            // * 100 / 100 leaves the whole-second duration unchanged, so this label shows the full
            // length.
            long totalSeconds = videoPlayer5.getDuration() / 1000 * 100 / 100;
            long totalMinutes = totalSeconds % 3600 / 60;
            long totalRest = totalSeconds % 60;
            ActivityVideoSelectBinding activityVideoSelectBinding9 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding9);
            activityVideoSelectBinding9.durationText.setText(timeFormat.format(totalMinutes) + ":" + timeFormat.format(totalRest));
            // Playback ended: rewind and pause
            if (playbackState == 4) {
                ActivityVideoSelectBinding activityVideoSelectBinding10 = selectVideoActivity.binding;
                Intrinsics.checkNotNull(activityVideoSelectBinding10);
                activityVideoSelectBinding10.playButton.setImageResource(R.drawable.ic_play);
                ExoPlayer videoPlayer6 = selectVideoActivity.mVideoPlayer;
                if (videoPlayer6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                    throw null;
                }
                // Seeks to 0 ms in the current window and clears playWhenReady, so the video waits
                // at its start with the play icon shown.
                videoPlayer6.seekTo(videoPlayer6.getCurrentWindowIndex(), 0L);
                ExoPlayer videoPlayer7 = selectVideoActivity.mVideoPlayer;
                if (videoPlayer7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                    throw null;
                }
                videoPlayer7.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            Log.i("error", "selectvideo " + e.getMessage());
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        SelectVideoActivity selectVideoActivity = this.activity;
        // Only the true case acts; stopping is left to PlaybackProgressTask, which cancels the
        // timer when isPlaying() is false.
        if (isPlaying) {
            try {
                // Each start creates a new Timer and overwrites activity.timer; the task runs at
                // once and then every 10 ms at a fixed rate.
                Timer timer = new Timer();
                selectVideoActivity.timer = timer;
                timer.scheduleAtFixedRate(new PlaybackProgressTask(selectVideoActivity), 0L, 10L);
            } catch (Exception e) {
                Log.i("error", "selectvideo " + e.getMessage());
            }
        }
    }
}
