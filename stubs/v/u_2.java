// Stand-in for Play Billing's ready-made BillingResults (short name): the input-validation results.
package v;

import playbilling.BillingOutcome;

public final class u_2 {
    private u_2() {
    }

    /** The list of SKUs is empty (DEVELOPER_ERROR). */
    public static final BillingOutcome e = new BillingOutcome(5, "SKU list must be set.");
    /** The SKU type is empty (DEVELOPER_ERROR). */
    public static final BillingOutcome f = new BillingOutcome(5, "SKU type must be set.");
    /** The product type is not valid (DEVELOPER_ERROR). */
    public static final BillingOutcome g = new BillingOutcome(5, "Invalid product type.");
}
