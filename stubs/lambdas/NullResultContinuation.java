// Stand-in for Firebase Remote Config's "unused -> Tasks.forResult(null)" continuation (a merged lambda class; kind is its selector).
package lambdas;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class NullResultContinuation<T> implements SuccessContinuation<T, Void> {
    public final int kind;

    public NullResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T unused) {
        return Tasks.forResult(null);
    }
}
