// Stand-in for Play Billing's PurchasesUpdatedListener (short name).
package v;

import java.util.List;

import playbilling.BillingOutcome;

public interface n_2 {
    void a(BillingOutcome result, List purchases);
}
