// Stand-in for Play Billing's task that runs a product-details query (short name). The service's
// answer is posted to the client's main-thread handler.
package v;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.SkuDetails;

import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;

public final class z_2 implements Callable<Object> {
    private final PlayBillingClient client;
    private final String type;
    private final List skus;
    private final p_2 listener;

    public z_2(PlayBillingClient client, String type, List skus, p_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() {
        if (!client.isReady()) {
            client.uiHandler.post(() -> listener.b(BillingOutcomes.DISCONNECTED, null));
            return null;
        }
        ArrayList<SkuDetails> found = PlayBillingClient.storeProducts(type, skus);
        client.uiHandler.post(() -> listener.b(BillingOutcomes.OK, found));
        return null;
    }
}
