// Stand-in for Crashlytics' Utils (R8 name c5.b0_2): its task-continuation executor.
package c5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b0_2 {
    private b0_2() {
    }

    /** TASK_CONTINUATION_EXECUTOR_SERVICE: one daemon thread, started on first use. */
    public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });
}
