// Stand-in for mobile-ffmpeg's FFmpeg.executionIdCounter (the source of execution ids).
package com.arthenica.mobileffmpeg;

import java.util.concurrent.atomic.AtomicLong;

public final class FFmpeg {
    public static final AtomicLong counter = new AtomicLong(3000);
    /** The same counter, under the name the camera screen uses. */
    public static final AtomicLong idCounter = counter;

    private FFmpeg() {
    }
}
