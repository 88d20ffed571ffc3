// Stand-in for mobile-ffmpeg's ExecuteCallback under its shortened name (the execution id dropped); same thing as media.ProcessCallbackListener.
package f0;

import com.arthenica.mobileffmpeg.ExecuteCallback;

public interface b_2 extends ExecuteCallback {
    void a(int returnCode);

    @Override
    default void onProcessResult(int returnCode) {
        a(returnCode);
    }
}
