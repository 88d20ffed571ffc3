// Stand-in for Play Billing's task that asks the billing service for a buy intent (with extra params).
package playbilling;

import android.os.Bundle;

import java.util.Collections;
import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    private final PlayBillingClient client;
    private final int apiVersion;
    private final String sku;
    private final String skuType;
    private final PurchaseFlowParams params;
    private final Bundle extraParams;

    public BuyIntentTask(PlayBillingClient client, int apiVersion, String sku, String skuType, PurchaseFlowParams params,
            Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return answer(client, sku, skuType);
    }

    /**
     * The service's answer: OK when the store sells the product, ITEM_UNAVAILABLE when it does not,
     * BILLING_UNAVAILABLE when there is no store.
     */
    static Bundle answer(PlayBillingClient client, String sku, String skuType) {
        Bundle bundle = new Bundle();
        BillingOutcome outcome;
        if (!PlayBillingClient.hasTestStore() || !client.isReady()) {
            outcome = BillingOutcomes.UNAVAILABLE;
        } else if (PlayBillingClient.storeProducts(skuType, Collections.singletonList(sku)).isEmpty()) {
            outcome = BillingOutcomes.ITEM_UNAVAILABLE;
        } else {
            outcome = BillingOutcomes.OK;
        }
        bundle.putInt("RESPONSE_CODE", outcome.responseCode);
        bundle.putString("DEBUG_MESSAGE", outcome.debugMessage);
        return bundle;
    }
}
