/*
 * Seek bar listener for SelectVideoActivity. A drag by the user seeks the video player, and every
 * progress change moves the tvThumb label so it stays over the thumb.
 */
package app.ui;

import android.widget.SeekBar;

import com.example.exoplayerslowmotion.SelectVideoActivity;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SelectVideoActivity activity;

    public PlayerSeekListener(final SelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
        // Progress changes made by code do not seek, so setting progress from playback cannot
        // trigger a seek loop.
        if(fromUser) {
            final var videoPlayer = activity.mVideoPlayer;

            if(videoPlayer == null) {
                // Throws UninitializedPropertyAccessException naming mVideoPlayer; the throw null
                // after it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayer");
                throw null;
            } else {
                final var currentWindowIndex = videoPlayer.getCurrentWindowIndex();
                // The progress value is passed as the position in milliseconds within the current
                // window.
                videoPlayer.seekTo(currentWindowIndex, seekBar.getProgress());
            }
        }

        // Guards the division below against a max of zero.
        if(seekBar.getMax() > 0) {
            // Keep the thumb label above the thumb position.
            final var seekBarWidth = seekBar.getWidth() - seekBar.getThumbOffset() * 2;
            // Integer math. For example, width 500 and thumb offset 20 give 460; progress 50 of
            // max 100 gives 230, and the label x becomes seekBar.x + 230 + 10.
            final var xOffset = (seekBarWidth * progress) / seekBar.getMax();
            final var binding = activity.binding;

            final var tvThumb = binding.tvThumb;
            final var seekBarLocationX = seekBar.getX();
            final var locationX = seekBarLocationX + xOffset + seekBar.getThumbOffset() / 2;
            tvThumb.setX(locationX);
        }
    }
}
