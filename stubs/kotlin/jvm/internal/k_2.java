// Stand-in for the short name of kotlinx-serialization's nullable-serializer helper: hands on to the real one.
package kotlin.jvm.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class k_2 {
    private k_2() {
    }

    /** serializer.nullable. */
    public static <T> KSerializer<T> R(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
