// Stand-in for Firebase's DirectExecutor, what FirebaseExecutors.directExecutor() answers: runs each task on the calling thread.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
