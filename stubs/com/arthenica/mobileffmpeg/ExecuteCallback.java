// Stand-in for mobile-ffmpeg's ExecuteCallback (completion of an async ffmpeg run; the execution id is left out).
package com.arthenica.mobileffmpeg;

/** Receives the exit code of an ffmpeg run on the main thread: 0 success, 255 cancelled, other values failure. */
public interface ExecuteCallback {
    void apply(int returnCode);
}
