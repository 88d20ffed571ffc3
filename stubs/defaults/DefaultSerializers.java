// Stand-in for kotlinx-serialization's private BUILTIN_SERIALIZERS map: the built-in serializers by class,
// taken from the library's own lookup.
package defaults;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PrimitivesKt;

public final class DefaultSerializers {
    private DefaultSerializers() {
    }

    public static final Map<KClass<?>, KSerializer<?>> byClass = build();

    private static Map<KClass<?>, KSerializer<?>> build() {
        // The classes of the library's built-in table (Nothing is java.lang.Void).
        Class<?>[] types = {
            String.class, Character.class, char[].class, Double.class, double[].class, Float.class, float[].class,
            Long.class, long[].class, kotlin.ULong.class, kotlin.ULongArray.class, Integer.class, int[].class,
            kotlin.UInt.class, kotlin.UIntArray.class, Short.class, short[].class, kotlin.UShort.class,
            kotlin.UShortArray.class, Byte.class, byte[].class, kotlin.UByte.class, kotlin.UByteArray.class,
            Boolean.class, boolean[].class, kotlin.Unit.class, Void.class, kotlin.time.Duration.class
        };
        Map<KClass<?>, KSerializer<?>> map = new LinkedHashMap<>();
        // Only the classes listed above are looked up, so an entry the library's table holds for
        // any other class is missing here, and a class the lookup returns null for is skipped.
        for (Class<?> type : types) {
            KClass<?> kClass = Reflection.getOrCreateKotlinClass(type);
            KSerializer<?> serializer = PrimitivesKt.builtinSerializerOrNull(kClass);
            if (serializer != null) {
                map.put(kClass, serializer);
            }
        }
        return Collections.unmodifiableMap(map);
    }
}
