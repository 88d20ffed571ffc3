// Stand-in for Firebase Remote Config's "unused -> Tasks.forResult(null)" continuation (R8 name f5.a_2).
package f5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2<T> implements SuccessContinuation<T, Void> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T unused) {
        return Tasks.forResult(null);
    }
}
