/*
 * Feeds device orientation readings, in degrees, into the fragment's videoRotation at sensor rate
 * 2 (SENSOR_DELAY_UI).
 */
package app.ui;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {

    public final Camera2VideoFragment fragment;

    public OrientationListener(Camera2VideoFragment camera2VideoFragment, Context context) {
        super(context, 2);
        this.fragment = camera2VideoFragment;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        Camera2VideoFragment camera2VideoFragment = this.fragment;
        // The rotation is frozen while a recording is running
        if (!camera2VideoFragment.isRecording) {
            // Overwritten on every reading while idle, so the value at recording start is the one
            // kept.
            camera2VideoFragment.videoRotation = orientation;
        }
    }
}
