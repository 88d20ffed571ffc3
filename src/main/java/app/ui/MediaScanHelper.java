/*
 * Has the system media scanner index one file. The constructor connects, the connection callback
 * scans the file's absolute path, and the completion callback disconnects. Each instance handles
 * exactly one file.
 */
package app.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    public final MediaScannerConnection scanner;
    public final File imageFile;

    public MediaScanHelper(final Context context, final File imageFile) {
        this.imageFile = imageFile;

        // imageFile must be assigned before connecting, because onMediaScannerConnected reads it.
        this.scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner work the type out from the file extension.
        scanner.scanFile(imageFile.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        scanner.disconnect();
    }
}
