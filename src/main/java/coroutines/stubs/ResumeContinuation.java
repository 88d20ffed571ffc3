package coroutines.stubs;

import coroutinebase.SuspendBlock;

public final class ResumeContinuation extends SuspendBlock {
    protected ResumeContinuation() {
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
