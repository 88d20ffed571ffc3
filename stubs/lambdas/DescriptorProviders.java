// Stand-in for the descriptor lambdas of kotlinx-serialization-json's JsonElementSerializer: each hands back the
// real serializer's descriptor.
package lambdas;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class DescriptorProviders {
    private DescriptorProviders() {
    }

    public static final Function0<SerialDescriptor> jsonPrimitive = () -> JsonPrimitiveSerializer.INSTANCE.getDescriptor();

    public static final Function0<SerialDescriptor> jsonNull = () -> JsonNullSerializer.INSTANCE.getDescriptor();

    /** The JsonLiteral serializer is package-private; its descriptor is this primitive one. */
    public static final Function0<SerialDescriptor> jsonLiteral =
            () -> SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);

    public static final Function0<SerialDescriptor> jsonObject = () -> JsonObjectSerializer.INSTANCE.getDescriptor();

    public static final Function0<SerialDescriptor> jsonArray = () -> JsonArraySerializer.INSTANCE.getDescriptor();
}
