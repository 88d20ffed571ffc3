// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a readable name: hands on to the real class.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    /** Intrinsics.checkNotNullParameter(Object, String). */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNull(Object). */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
