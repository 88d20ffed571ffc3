// Stand-in for Crashlytics' SessionReportingCoordinator: reports send results; its step is a merged lambda.
package com.google.firebase.crashlytics.internal.common;

public final class SessionReportingCoordinator {
}
