// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (R8 name z4.b_2): holds the native component once available.
package z4;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
