/*
 * Binder interface for a remote service that reports a status code and several Bundles, and can be
 * told to disconnect.
 */
package evrator;

import android.os.Bundle;
import android.os.IInterface;

public interface EvraTorService extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$trusted$IEvraTorService".replace('$', '.');
    Bundle getChannelBundle();
    int getStatusCode();
    Bundle getSettingsBundle();
    Bundle getDeliveryStatus();
    Bundle getExtras();
    Bundle getLaunchDetails();
    void disconnect();
}
