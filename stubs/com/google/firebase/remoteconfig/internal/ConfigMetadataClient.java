// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch and real-time settings kept in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class ConfigMetadataClient {
    /** No backoff in force. */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final Object frcInfoLock = new Object();
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(Context context) {
        this.frcMetadata = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }

    /** Stores the count of failed real-time streams and when the backoff ends. */
    public void setRealtimeBackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        synchronized (frcInfoLock) {
            frcMetadata.edit()
                    .putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime())
                    .apply();
        }
    }

    public int getNumFailedStreams() {
        synchronized (frcInfoLock) {
            return frcMetadata.getInt("num_failed_realtime_streams", 0);
        }
    }
}
