// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams: plain fields.
package playbilling;

public class SubscriptionUpdate {
    public String oldPurchaseToken;
    public int replaceMode;
    public int prorationMode;
    public String externalTransactionId;

    public SubscriptionUpdate(int unused) {
    }
}
