// Stand-in for Play Billing's task that runs a purchases query (short name). The service's answer is
// posted to the client's main-thread handler.
package v;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.android.billingclient.api.Purchase;

import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;

public final class a0_2 implements Callable<Object> {
    private final PlayBillingClient client;
    private final String type;
    private final m_2 listener;

    public a0_2(PlayBillingClient client, String type, m_2 listener, int unused) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Object call() {
        if (!client.isReady()) {
            client.uiHandler.post(() -> listener.a(BillingOutcomes.DISCONNECTED, new ArrayList<Purchase>()));
            return null;
        }
        ArrayList<Purchase> purchases = PlayBillingClient.storePurchases();
        client.uiHandler.post(() -> listener.a(BillingOutcomes.OK, purchases));
        return null;
    }
}
