// Stand-in helper for kotlinx-serialization's platform lookup (compiledSerializerImpl, internal to the library): hands on to it.
package platform;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PlatformKt;

public final class CompiledSerializers {
    private CompiledSerializers() {
    }

    /** The plugin-generated (or annotated) serializer of the class, or null. */
    public static <T> KSerializer<T> lookup(KClass<T> type) {
        return PlatformKt.compiledSerializerImpl(type);
    }
}
