// Stand-in for Play Billing's ServiceConnection to the Play Store billing service. A binding only
// happens when something resolves the Play Store's billing service; it connects only when a test has
// put a store behind the client, and otherwise reports BILLING_UNAVAILABLE.
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;

public class BillingServiceConnection implements ServiceConnection {
    private final PlayBillingClient client;
    private final v.e listener;

    public BillingServiceConnection(PlayBillingClient client, v.e listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzi("BillingClient", "Billing service connected.");
        if (PlayBillingClient.hasTestStore()) {
            client.connectionState = 2;
            client.subscriptionsSupported = true;
            client.extraParamsSupported = true;
            client.multiItemSupported = true;
            client.skuPackageSupported = true;
            client.offerTokenSupported = true;
            client.uiHandler.post(() -> listener.onResult(BillingOutcomes.OK));
        } else {
            client.connectionState = 0;
            client.logger.C(logging.BillingEvents.create(42, 6, BillingOutcomes.UNAVAILABLE));
            client.uiHandler.post(() -> listener.onResult(BillingOutcomes.UNAVAILABLE));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzj("BillingClient", "Billing service disconnected.");
        client.connectionState = 0;
    }
}
