package coroutines.stubs;

import coroutinebase.SuspendStep;

public final class ResumeContinuationAlt extends SuspendStep {
    protected ResumeContinuationAlt() {
        super(null);
    }

    /**
     * Hands the result on, then completes with that same object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        v.c_2.a0(result);
        return result;
    }
}
