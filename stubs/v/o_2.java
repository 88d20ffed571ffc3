// Stand-in for Play Billing's SkuDetailsParams (short name): product type and product ids.
package v;

import java.util.List;

public final class o_2 {
    /** The product type ("subs" or "inapp"). */
    public String a;
    /** The product ids. */
    public List b;
}
