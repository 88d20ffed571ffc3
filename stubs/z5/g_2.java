// Stand-in for Firebase Remote Config's ConfigFetchHandler.FetchResponse (R8 name z5.g_2): the outcome of a fetch that did not fail.
package z5;

import java.util.Date;

public final class g_2 {
    public static final int LOCAL_STORAGE_USED = 2;

    public final Date fetchTime;
    public final int status;
    public final e configs;

    private g_2(Date fetchTime, int status, e configs) {
        this.fetchTime = fetchTime;
        this.status = status;
        this.configs = configs;
    }

    /** The cached config is still fresh, so no request was made. */
    public static g_2 forLocalStorageUsed(Date fetchTime) {
        return new g_2(fetchTime, LOCAL_STORAGE_USED, null);
    }
}
