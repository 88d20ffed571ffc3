/*
 * A restricted continuation with no completion. invokeSuspend rethrows a failed result through
 * throwOnFailure and otherwise returns the result unchanged.
 */
package coroutines.stubs;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class RestrictedResumeContinuation extends RestrictedContinuationImpl {
    protected RestrictedResumeContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
