// Stand-in for Play Billing's builder of a failed-call log event (reason, operation, result); no upload here.
package logging;

import playbilling.BillingOutcome;

public final class BillingEvents {
    public final int reason;
    /** The API call: 2 launchBillingFlow, 3 acknowledgePurchase, 6 startConnection, 8 querySkuDetails, 9 queryPurchases. */
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    private BillingEvents(int reason, int operation, BillingOutcome outcome) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = outcome.responseCode;
        this.debugMessage = outcome.debugMessage;
    }

    public static BillingEvents create(int reason, int operation, BillingOutcome outcome) {
        return new BillingEvents(reason, operation, outcome);
    }

    @Override
    public String toString() {
        return "ApiFailure(reason=" + reason + ", operation=" + operation + ", responseCode=" + responseCode
                + ", debugMessage=" + debugMessage + ")";
    }
}
