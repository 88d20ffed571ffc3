// Stand-in for Kotlin's kotlin.collections.CollectionsKt.toList under readable names: hands on to the real class.
package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {
    }

    /** collection.toList(). */
    public static Iterable toIterable(Collection collection) {
        return CollectionsKt.toList(collection);
    }

    /** iterable.toList(). */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
