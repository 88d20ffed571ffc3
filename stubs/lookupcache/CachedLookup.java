// Stand-in for kotlinx-serialization's class-keyed serializer cache (ClassValueCache, mode 0 /
// ConcurrentHashMapCache, mode 1; package-private): holds the library's own cache for the factory.
package lookupcache;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.CachingKt;
import kotlinx.serialization.internal.SerializerCache;

public final class CachedLookup {
    /** 0 = ClassValue-backed, 1 = ConcurrentHashMap-backed; the library makes the same choice from FeatureFlags.enabled. */
    public final int mode;
    public final SerializerCache<?> cache;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CachedLookup(int mode, Function1 factory) {
        this.mode = mode;
        this.cache = CachingKt.createCache(factory);
    }
}
