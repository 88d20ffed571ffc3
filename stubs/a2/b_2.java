// Stand-in for the short name of Kotlin's kotlin.coroutines.ContinuationInterceptor companion: its context key.
package a2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class b_2 {
    private b_2() {
    }

    /** ContinuationInterceptor.Key. */
    public static final CoroutineContext.Key<ContinuationInterceptor> b = ContinuationInterceptor.Key;
}
