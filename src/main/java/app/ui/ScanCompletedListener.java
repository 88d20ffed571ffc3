package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * A no-op listener for scan requests that need a callback.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String paths, Uri uri) {
        // Nothing to do once the scan has finished.
    }
}
