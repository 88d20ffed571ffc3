// Stand-in for a merged lambda class of kotlinx-serialization; kind 3 is PolymorphicSerializer's descriptor
// initializer, built as the library builds it.
package serialization.errors;

import app.subscription.DispatchLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class SerializationLambda implements Function0<SerialDescriptor> {
    private final Object owner;
    private final int kind;

    public SerializationLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SerialDescriptor invoke() {
        if (kind == 3) {
            // buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) { ... }.withContext(baseClass)
            PolymorphicSerializer<?> serializer = (PolymorphicSerializer<?>) owner;
            SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], (Function1) new DispatchLambda(serializer, 12));
            return ContextAwareKt.withContext(descriptor, serializer.getBaseClass());
        }
        // Only kind 3 has a body in this stub, so any other kind throws here.
        throw new IllegalStateException("No initializer for kind " + kind);
    }
}
