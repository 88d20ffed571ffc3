// Stand-in for Play Billing's BillingResult: a response code and its debug message.
package playbilling;

public class BillingOutcome {
    /** One of Play Billing's BillingResponseCode values (0 = OK). */
    public int responseCode;
    public String debugMessage = "";

    public BillingOutcome() {
    }

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
