// Stand-in for Play Billing's table of ready-made BillingResults (the codes are BillingResponseCode values).
package playbilling;

public final class BillingOutcomes {
    private BillingOutcomes() {
    }

    public static final BillingOutcome OK = new BillingOutcome(0, "");
    public static final BillingOutcome ALREADY_CONNECTING =
            new BillingOutcome(5, "Client is already in the process of connecting to billing service.");
    public static final BillingOutcome DISCONNECTED = new BillingOutcome(-1, "Service connection is disconnected.");
    public static final BillingOutcome UNAVAILABLE = new BillingOutcome(3, "Billing service unavailable on device.");
    public static final BillingOutcome SUBSCRIPTIONS_UNSUPPORTED =
            new BillingOutcome(-2, "Client does not support subscriptions.");
    public static final BillingOutcome EXTRA_PARAMS_UNSUPPORTED =
            new BillingOutcome(-2, "Client does not support extra params.");
    public static final BillingOutcome MULTI_ITEM_UNSUPPORTED =
            new BillingOutcome(-2, "Client does not support multi-item purchases.");
    public static final BillingOutcome PRODUCT_DETAILS_UNSUPPORTED =
            new BillingOutcome(-2, "Client does not support ProductDetails.");
    public static final BillingOutcome OFFER_TOKEN_UNSUPPORTED =
            new BillingOutcome(-2, "Client does not support offer_id_token.");
    public static final BillingOutcome TIMEOUT = new BillingOutcome(-3, "Timeout communicating with service.");
    public static final BillingOutcome FLOW_LAUNCHED = new BillingOutcome(0, "");
    /** Answer of the purchase screen when it returns no purchase. */
    public static final BillingOutcome USER_CANCELED = new BillingOutcome(1, "");
    /** Answer of a query for a product the store does not know. */
    public static final BillingOutcome ITEM_UNAVAILABLE = new BillingOutcome(4, "Item is unavailable for purchase.");
    public static final BillingOutcome ERROR = new BillingOutcome(6, "An internal error occurred.");
}
