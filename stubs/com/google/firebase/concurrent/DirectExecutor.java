// Stand-in for Firebase's FirebaseExecutors.directExecutor() (R8 name x4.h_2): runs each task on the calling thread.
package x4;

import java.util.concurrent.Executor;

public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
