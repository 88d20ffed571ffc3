// Stand-in for Play Billing's PurchasesResponseListener (short name).
package v;

import java.util.List;

import playbilling.BillingOutcome;

public interface m_2 {
    void a(BillingOutcome result, List purchases);
}
