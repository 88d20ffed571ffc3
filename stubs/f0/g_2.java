// Stand-in for a log-callback lambda handed to mobile-ffmpeg's Config (shortened name): writes ffmpeg's lines to logcat.
package f0;

import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

public final class g_2 implements LogCallback {
    @Override
    public void apply(LogMessage message) {
        Log.d("mobile-ffmpeg", message.getText());
    }
}
