// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the name the camera and sales page use: the same holder as y5.b_2.
package config;

import android.content.Context;
import android.util.Log;

public class RemoteConfig extends remote.RemoteConfig {
    public RemoteConfig(Context context) {
        super(context);
    }

    public static RemoteConfig getInstance() {
        return (RemoteConfig) y5.b_2.getInstance();
    }

    /** Reads the flag (getBoolean) and logs it; the camera calls this with the key it does not use further. */
    public final boolean logEvent(String key) {
        boolean value = getBoolean(key);
        Log.d("FirebaseRemoteConfig", key + " = " + value);
        return value;
    }
}
