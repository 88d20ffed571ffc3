// Stand-in for the media-picker library's path helper (a path string to a Uri).
package utils;

import android.net.Uri;

import java.io.File;

public final class UriUtils {
    private UriUtils() {
    }

    /** A string with a scheme ("content://…") is parsed as it is; a plain path becomes a file Uri. */
    public static Uri parseUri(String path) {
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
