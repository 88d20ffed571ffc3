// Stand-in for kotlinx-serialization's SerializersKt lookups by type arguments (internal to the library, so Kotlin
// code can't call them): hands on to the real ones.
package coroutinecontext;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class SerializerLookup {
    private SerializerLookup() {
    }

    /** serializersForParameters(module, typeArguments, failOnMissingTypeArgSerializer); null when one is missing and the flag is false. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<KSerializer<Object>> serializersForParameters(SerializersModule module, List<?> typeArguments, boolean failOnMissing) {
        return SerializersKt.serializersForParameters(module, (List) typeArguments, failOnMissing);
    }

    /** KClass.parametrizedSerializerOrNull(serializers, elementClassifierIfArray = classifier of the first type argument). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static KSerializer<?> parametrizedSerializerOrNull(KClass<?> rootClass, List<?> typeArguments, List<?> serializers) {
        return SerializersKt.parametrizedSerializerOrNull((KClass) rootClass, (List) serializers,
                () -> ((KType) typeArguments.get(0)).getClassifier());
    }
}
