// Stand-in for mobile-ffmpeg's Config: the statistics and log callbacks and the cancel entry point.
package com.arthenica.mobileffmpeg;

public class Config {
    /** Receives the progress of running executions (enableStatisticsCallback). */
    public static StatisticsCallback statisticsCallbackFunction;
    /** Receives ffmpeg's log lines (enableLogCallback). */
    public static LogCallback logCallbackFunction;

    /** Stops the running ffmpeg process of the given execution, or every running one for id 0. */
    public static void nativeFFmpegCancel(long executionId) {
        AsyncFFmpegExecuteTask.cancel(executionId);
    }
}
