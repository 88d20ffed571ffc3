// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one config container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigContainer current;

    /** The held container, or null when empty. */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(current);
    }

    /** Holds the container and answers it. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        current = container;
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer getBlocking() {
        return current;
    }

    public synchronized void clear() {
        current = null;
    }
}
