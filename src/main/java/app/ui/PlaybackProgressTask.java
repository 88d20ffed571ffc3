package app.ui;

import com.example.exoplayerslowmotion.SelectVideoActivity;

import j9.l_2;
import selectvideo.SelectVideoBinding;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs every 10 ms on a Timer thread, scheduled by PlayerEventListener.r. It updates the progress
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
        SelectVideoActivity selectVideoActivity = this.activity;
        SelectVideoBinding selectVideoBinding = selectVideoActivity.binding;
        l_2.o(selectVideoBinding);
        v1.r0_2 videoPlayer = selectVideoActivity.mVideoPlayer;
        if (videoPlayer == null) {
            l_2.Z("mVideoPlayer");
            throw null;
        }
        int position = (int) videoPlayer.getCurrentPosition();
        // The bar's max is the duration in milliseconds, so the raw position in milliseconds can
        // be used directly.
        selectVideoBinding.playbackProgress.setProgress(position);
        // Nine segments are checked, so segmentFlags and timeScales must each hold at least 9
        // entries.
        for (int index = 0; index < 9; index++) {
            v1.r0_2 videoPlayer2 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer2 == null) {
                l_2.Z("mVideoPlayer");
                throw null;
            }
            float currentPosition = videoPlayer2.getCurrentPosition();
            v1.r0_2 videoPlayer3 = selectVideoActivity.mVideoPlayer;
            if (videoPlayer3 == null) {
                l_2.Z("mVideoPlayer");
                throw null;
            }
            float duration = videoPlayer3.getDuration();
            SelectVideoBinding selectVideoBinding2 = selectVideoActivity.binding;
            l_2.o(selectVideoBinding2);
            v8.f_2 rangeSeekBar = selectVideoBinding2.rangeSeekBar;
            l_2.o(rangeSeekBar);
            // Playback reached the end of the selected range
            if (currentPosition >= rangeSeekBar.getProgressEnd() / 100.0f * duration) {
                selectVideoActivity.runOnUiThread(new androidx.compose.material.ripple.a_2(selectVideoActivity, 14));
            }
            if (selectVideoActivity.isPlayerReady) {
                v1.r0_2 videoPlayer4 = selectVideoActivity.mVideoPlayer;
                if (videoPlayer4 == null) {
                    l_2.Z("mVideoPlayer");
                    throw null;
                }
                // segmentFlags holds whole-second marks. A segment matches when the current second
                // equals its mark. It also matches when the second is past the mark and this
                // segment is the selected one.
                int seconds = (int) (videoPlayer4.getCurrentPosition() / 1000);
                List list = selectVideoActivity.segmentFlags;
                if (((Number) list.get(index)).intValue() == seconds || seconds > ((Number) list.get(index)).intValue() && index == selectVideoActivity.selectedIndex) {
                    int selectedPosition = selectVideoActivity.selectedPosition;
                    int selectedIndex = selectVideoActivity.selectedIndex;
                    if (selectedPosition != selectedIndex) {
                        selectedIndex++;
                        selectVideoActivity.selectedIndex = selectedIndex;
                        selectVideoActivity.selectedPosition = seconds;
                    }
                    v1.r0_2 videoPlayer5 = selectVideoActivity.mVideoPlayer;
                    if (videoPlayer5 == null) {
                        l_2.Z("mVideoPlayer");
                        throw null;
                    }
                    // Apply this segment's playback speed unless it is already active
                    v1.g0_2 playbackParameters = new v1.g0_2(((Number) selectVideoActivity.timeScales.get(index)).floatValue());
                    videoPlayer5.r();
                    v1.t_2 playerImpl = videoPlayer5.c;
                    // Without this comparison, the same speed would be pushed again on every 10 ms
                    // tick.
                    if (!playerImpl.s.equals(playbackParameters)) {
                        playerImpl.r++;
                        playerImpl.s = playbackParameters;
                        playerImpl.f.i.l(4, playbackParameters).sendToTarget();
                        playerImpl.n(new c2.c_2(playbackParameters, 1));
                    }
                }
            }
        }
        v1.g_2 basePlayer = selectVideoActivity.mVideoPlayer;
        if (basePlayer == null) {
            l_2.Z("mVideoPlayer");
            throw null;
        }
        if (!basePlayer.i()) {
            // The timer stops itself once i() returns false. PlayerEventListener.r creates a new
            // Timer on the next start.
            Timer timer = selectVideoActivity.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
