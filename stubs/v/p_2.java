// Stand-in for Play Billing's SkuDetailsResponseListener (short name).
package v;

import java.util.ArrayList;

import playbilling.BillingOutcome;

public interface p_2 {
    void b(BillingOutcome result, ArrayList skuDetailsList);
}
