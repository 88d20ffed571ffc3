// Stand-in for Play Billing's BillingClientStateListener (short name): the setup result.
package v;

import playbilling.BillingOutcome;

public interface e {
    void onResult(BillingOutcome result);
}
