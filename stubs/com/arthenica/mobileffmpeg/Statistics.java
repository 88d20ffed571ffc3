// Stand-in for mobile-ffmpeg's Statistics: progress of a running ffmpeg execution.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    /** time is the output time processed so far, in milliseconds. */
    public Statistics(long executionId, int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
