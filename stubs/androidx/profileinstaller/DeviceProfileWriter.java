// Stand-in for androidx.profileinstaller's DeviceProfileWriter (the library is not served): only the diagnostics callback it reports to.
package androidx.profileinstaller;

public class DeviceProfileWriter {
    /** The callback results are reported to. */
    public final ProfileInstaller.DiagnosticsCallback mDiagnostics;

    public DeviceProfileWriter(ProfileInstaller.DiagnosticsCallback diagnostics) {
        this.mDiagnostics = diagnostics;
    }
}
