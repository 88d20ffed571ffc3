/*
 * Logs the what code of a MediaRecorder error, ignores extra, and does nothing else.
 */
package app.ui;

import android.media.MediaRecorder;
import android.util.Log;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    @Override
    public final void onError(MediaRecorder mr, int what, int extra) {
        Log.e("mMediaRecorder.Error", "what -> " + what);
    }
}
