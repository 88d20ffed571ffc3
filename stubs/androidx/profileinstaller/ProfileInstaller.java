// Stand-in for androidx.profileinstaller's ProfileInstaller (the library is not served): only its DiagnosticsCallback.
package androidx.profileinstaller;

public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    /** Receives the installer's diagnostic and result codes. */
    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }
}
