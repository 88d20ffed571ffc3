/*
 * Receives the Mobile Ads initialization callback and ignores the reported status, so completion
 * triggers nothing.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    public void onInitializationComplete(final InitializationStatus status) {

    }
}
