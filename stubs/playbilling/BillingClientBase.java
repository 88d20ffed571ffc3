// Stand-in for Play Billing's abstract BillingClient.
package playbilling;

public abstract class BillingClientBase {
    public abstract boolean isReady();

    /**
     * Acknowledges a purchase by its token (params.b). The answer goes to the listener the app
     * passes, when that listener is one this client knows how to answer.
     */
    public abstract void acknowledgePurchase(v.a_2 params, Object listener);
}
