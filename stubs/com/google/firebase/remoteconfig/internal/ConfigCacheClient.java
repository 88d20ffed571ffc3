// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one config container in memory.
package configclient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private z5.e current;

    /** get: the held container, or null when empty. */
    public synchronized Task<z5.e> b() {
        return Tasks.forResult(current);
    }

    /** put: holds the container and answers it. */
    public synchronized Task<z5.e> c(z5.e container) {
        current = container;
        return Tasks.forResult(container);
    }

    public synchronized z5.e current() {
        return current;
    }

    public synchronized void clear() {
        current = null;
    }
}
