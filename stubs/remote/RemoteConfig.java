// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the name SelectVideoActivity uses: the same holder as y5.b_2.
package remote;

import android.content.Context;

public class RemoteConfig extends y5.b_2 {
    protected RemoteConfig(Context context) {
        super(context);
    }

    public static RemoteConfig getInstance() {
        return (RemoteConfig) y5.b_2.getInstance();
    }
}
