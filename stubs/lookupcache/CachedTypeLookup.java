// Stand-in for kotlinx-serialization's parametrized serializer cache (ClassValueParametrizedCache, mode 0 /
// ConcurrentHashMapParametrizedCache, mode 1; package-private): holds the library's own cache for the factory.
package lookupcache;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.internal.CachingKt;
import kotlinx.serialization.internal.ParametrizedSerializerCache;

public final class CachedTypeLookup {
    /** 0 = ClassValue-backed, 1 = ConcurrentHashMap-backed; the library makes the same choice from FeatureFlags.enabled. */
    public final int mode;
    public final ParametrizedSerializerCache<?> cache;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CachedTypeLookup(int mode, Function2 factory) {
        this.mode = mode;
        this.cache = CachingKt.createParametrizedCache(factory);
    }
}
