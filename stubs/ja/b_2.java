// Stand-in for the short name of kotlinx-serialization's EmptySerializersModule: the real empty module.
package ja;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class b_2 {
    private b_2() {
    }

    /** EmptySerializersModule(). */
    public static final SerializersModule a = SerializersModuleBuildersKt.EmptySerializersModule();
}
