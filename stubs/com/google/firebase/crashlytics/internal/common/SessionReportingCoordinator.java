// Stand-in for Crashlytics' SessionReportingCoordinator (R8 name g5.b_2): reports send results; its step is a merged lambda.
package g5;

public final class b_2 {
}
