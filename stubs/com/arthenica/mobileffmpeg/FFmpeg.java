// Stand-in for mobile-ffmpeg's FFmpeg: only its executionIdCounter (the source of execution ids).
package com.arthenica.mobileffmpeg;

import java.util.concurrent.atomic.AtomicLong;

public final class FFmpeg {
    public static final AtomicLong executionIdCounter = new AtomicLong(3000);

    private FFmpeg() {
    }
}
