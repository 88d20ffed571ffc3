/*
 * Receives the result of configuring a camera2 capture session for a Camera2VideoFragment. It
 * branches on sessionType: 0, the same value as PREVIEW_MODE, takes the first case, and any other
 * value takes the second. On success, both cases hand the session to the fragment and refresh its
 * preview, but only the second posts a ButtonReenableTask to the UI thread. On failure, both cases
 * show a short toast through the fragment's activity.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {

    public static final int PREVIEW_MODE = 0;
    /**
     * Set by whoever creates the callback and fixed for its lifetime; it picks the switch case
     * that each callback runs.
     */
    public final int sessionType;
    public final Camera2VideoFragment fragment;

    public CaptureSessionCallback(Camera2VideoFragment camera2VideoFragment, int sessionType) {
        super();
        this.sessionType = sessionType;
        this.fragment = camera2VideoFragment;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        Fragment fragment = this.fragment;
        switch (this.sessionType) {
            case 0:
                Intrinsics.checkNotNullParameter(session, "session");
                FragmentActivity activity = fragment.getActivity();
                // getActivity() returns null once the fragment is detached, so the toast is
                // skipped instead of being built without a context.
                if (activity == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(activity, "Preview", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(session, "cameraCaptureSession");
                Log.e("onConfigureFailed", session.toString());
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                Toast.makeText(activity2, "Failed", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        int sessionType = this.sessionType;
        Camera2VideoFragment fragment = this.fragment;
        switch (sessionType) {
            case 0:
                Intrinsics.checkNotNullParameter(session, "session");
                // Replaces any earlier captureSession on the fragment before updatePreview is
                // called; the second case does the same two steps.
                fragment.captureSession = session;
                fragment.updatePreview();
                break;
            default:
                Intrinsics.checkNotNullParameter(session, "cameraCaptureSession");
                fragment.captureSession = session;
                fragment.updatePreview();
                try {
                    // requireActivity throws IllegalStateException when the fragment has no
                    // activity; the catch only logs it, and by then the session is already stored
                    // and the preview refresh has run.
                    FragmentActivity activity = fragment.requireActivity();
                    activity.runOnUiThread(new ButtonReenableTask(fragment, 2));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("error", "camera2video " + e.getMessage());
                    return;
                }
        }
    }
}
