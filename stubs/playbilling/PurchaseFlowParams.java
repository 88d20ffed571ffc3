// Stand-in for Play Billing's BillingFlowParams: plain fields.
package playbilling;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFlowParams {
    public boolean hasSkuPackage;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdate updateParams;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
    public List productParamsList;
}
