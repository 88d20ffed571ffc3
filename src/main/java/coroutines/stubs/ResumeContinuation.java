/*
 * A continuation built with a null completion. invokeSuspend rethrows a failed result and
 * otherwise hands it back unchanged.
 */
package coroutines.stubs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    protected ResumeContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
