// Stand-in for Play Billing's AcknowledgePurchaseParams (short name): the purchase token.
package v;

public final class a_2 {
    /** The purchase token to acknowledge. */
    public String b;

    public a_2(Object unused) {
    }
}
