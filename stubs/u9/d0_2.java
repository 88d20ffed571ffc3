// Stand-in for the short name of Kotlin's kotlin.collections.CollectionsKt: hands on to the real class.
package u9;

import kotlin.collections.CollectionsKt;

public final class d0_2 {
    private d0_2() {
    }

    /** CollectionsKt.throwIndexOverflow(): throws ArithmeticException("Index overflow has happened."). */
    public static void R() {
        CollectionsKt.throwIndexOverflow();
    }
}
