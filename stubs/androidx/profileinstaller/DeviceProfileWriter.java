// Stand-in for androidx.profileinstaller's DeviceProfileWriter (the library is not served): only the diagnostics callback it reports to.
package androidx.profileinstaller;

public class DeviceProfileWriter {
    /** The callback results are reported to (the library's mDiagnostics). */
    public final ProfileInstaller.DiagnosticsCallback b;

    public DeviceProfileWriter(ProfileInstaller.DiagnosticsCallback diagnostics) {
        this.b = diagnostics;
    }
}
