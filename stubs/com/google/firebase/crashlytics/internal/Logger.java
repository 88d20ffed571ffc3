// Stand-in for Crashlytics' Logger: its default logger, debug and warning output.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    /** The default logger. */
    public static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Debug. */
    public void d(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    /** Warning with its cause. */
    public void w(String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }
}
