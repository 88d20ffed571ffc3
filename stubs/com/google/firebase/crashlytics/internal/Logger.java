// Stand-in for Crashlytics' Logger (R8 name z4.c_2): its default logger, debug and warning output.
package z4;

import android.util.Log;

public final class c_2 {
    /** The default logger. */
    public static final c_2 b = new c_2("FirebaseCrashlytics");

    private final String tag;

    public c_2(String tag) {
        this.tag = tag;
    }

    /** Debug. */
    public void b(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    /** Warning with its cause. */
    public void d(String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }
}
