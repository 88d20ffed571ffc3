// Stand-in for an R8 helper class (short name) holding what the shrinker left of casts to removed
// Play Billing types: C checks a value that can only be null in this app; j is a string-concatenation outline.
package android.support.v4.media;

public final class d {
    private d() {
    }

    /** What is left of a cast to the removed product-details params type: only null passes. */
    public static void C(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " is not a product details params object");
        }
    }

    /** String-concatenation outline: prefix + value. */
    public static String j(String prefix, int value) {
        return prefix + value;
    }
}
