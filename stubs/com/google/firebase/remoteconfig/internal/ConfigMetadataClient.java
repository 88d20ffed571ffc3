// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch and real-time settings kept in SharedPreferences.
package configclient;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class ConfigMetadata {
    /** No backoff in force. */
    public static final Date RESET_VALUE = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;
    /** The same preferences, under the name IntroductionActivity reads. */
    public final SharedPreferences a;

    public ConfigMetadata(Context context) {
        this.preferences = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
        this.a = this.preferences;
    }

    /** Stores the count of failed real-time streams and when the backoff ends. */
    public void setBackoff(int numFailedStreams, Date backoffEndTime) {
        synchronized (lock) {
            preferences.edit()
                    .putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime())
                    .apply();
        }
    }

    public int getNumFailedStreams() {
        synchronized (lock) {
            return preferences.getInt("num_failed_realtime_streams", 0);
        }
    }
}
