// Stand-in for Unity Ads SCAR's IScarFullScreenAd: a full-screen ad that can be shown.
package admodel;

import android.app.Activity;

public interface ShowableAd {
    void show(Activity activity);
}
