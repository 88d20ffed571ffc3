// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (R8 name c5.a_2): a report's session id and file.
package c5;

import java.io.File;

public final class a_2 {
    /** Session id. */
    public final String b;
    /** Report file. */
    public final File c;

    public a_2(String sessionId, File reportFile) {
        this.b = sessionId;
        this.c = reportFile;
    }
}
