// Stand-in for ads-adservices-java's asListenableFuture completion handler (the library is not served): completes the future from the Deferred.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

final class CoroutineAdapterKt$asListenableFuture$1$1 implements Function1<Throwable, Unit> {
    private final CallbackToFutureAdapter.Completer<Object> completer;
    private final Deferred<?> deferred;

    @SuppressWarnings("unchecked")
    CoroutineAdapterKt$asListenableFuture$1$1(CallbackToFutureAdapter.Completer<?> completer, Deferred<?> deferred) {
        this.completer = (CallbackToFutureAdapter.Completer<Object>) completer;
        this.deferred = deferred;
    }

    /** Runs once the Deferred completes: a cancel cancels the future, a failure fails it, else its value is set. */
    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null) {
            if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
        } else {
            completer.set(deferred.getCompleted());
        }
        return Unit.INSTANCE;
    }
}
