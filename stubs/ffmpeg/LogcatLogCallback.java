// Stand-in for the log-callback lambda the editor hands to mobile-ffmpeg's Config: writes ffmpeg's lines to logcat.
package ffmpeg;

import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

public final class LogcatLogCallback implements LogCallback {
    @Override
    public void apply(LogMessage message) {
        Log.d("mobile-ffmpeg", message.getText());
    }
}
