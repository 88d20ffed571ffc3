// Stand-in for androidx.profileinstaller's ProfileInstaller (the library is not served): only its DiagnosticsCallback.
package androidx.profileinstaller;

public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    /** Receives the installer's diagnostic and result codes. */
    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);

        /** The short name DispatchRunnable calls: the same as onResultReceived. */
        default void b(int code, Object data) {
            onResultReceived(code, data);
        }
    }
}
