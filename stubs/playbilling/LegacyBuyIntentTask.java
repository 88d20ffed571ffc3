// Stand-in for Play Billing's task that asks the billing service for a buy intent (legacy call).
package playbilling;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class LegacyBuyIntentTask implements Callable<Bundle> {
    private final PlayBillingClient client;
    private final String sku;
    private final String skuType;

    public LegacyBuyIntentTask(PlayBillingClient client, String sku, String skuType, int unused) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return BuyIntentTask.answer(client, sku, skuType);
    }
}
