/*
 * Runnable posted against the video fragment's record button. Kinds 0 and 1 only enable the button
 * again. Any other kind puts the fragment into recording: it swaps and plays the button animation,
 * marks the fragment as recording, starts the media recorder and starts the on-screen timer.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.slomo.lapse.R;

public final class ButtonReenableTask implements Runnable {
    // 0 and 1 re-enable the record button, any other value starts recording.
    public final int kind;
    public final Camera2VideoFragment fragment;

    public ButtonReenableTask(Camera2VideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                View view = fragment.videoButton;
                view.setEnabled(true);
                return;
            }
            case 1: {
                View view2 = fragment.videoButton;
                view2.setEnabled(true);
                return;
            }
            default: {
                LottieAnimationView lottieAnimationView = fragment.videoButton;
                lottieAnimationView.setAnimation(R.raw.reocrding);
                LottieAnimationView lottieAnimationView2 = fragment.videoButton;
                lottieAnimationView2.playAnimation();
                fragment.isRecording = true;
                fragment.mediaRecorder.start();
                // Setting the base to the current elapsed time makes the chronometer count from
                // 00:00 for this recording rather than from an earlier start.
                fragment.binding.chronometer.setBase(SystemClock.elapsedRealtime());
                fragment.binding.chronometer.start();
                return;
            }
        }
    }
}
