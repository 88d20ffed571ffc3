// Stand-in for datatransport's runtime Logging (R8 bucket com.bumptech.glide.d, not Glide code): tagged logcat output.
package com.bumptech.glide;

import android.util.Log;

public final class d {
    private d() {
    }

    /** "TRuntime." + tag, cut to logcat's 23 characters. */
    public static String i(String tag) {
        String full = "TRuntime." + tag;
        return full.length() > 23 ? full.substring(0, 23) : full;
    }

    /** Error with its cause. */
    public static void g(String tag, String message, Throwable error) {
        String logTag = i(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }

    /** Debug, formatted with one argument. */
    public static void f(String tag, String format, Object argument) {
        String logTag = i(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, argument));
        }
    }
}
