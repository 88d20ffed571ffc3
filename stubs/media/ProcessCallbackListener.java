// Stand-in for mobile-ffmpeg's ExecuteCallback (completion of an async ffmpeg run), under the name the camera code uses.
package media;

/** Receives the exit code of an ffmpeg run on the main thread: 0 success, 255 cancelled, other values failure. */
public interface ProcessCallbackListener {
    void onProcessResult(int returnCode);
}
