// Stand-in for Firebase Remote Config's ConfigFetchHandler: there is no server, so every fetch that would reach it fails.
package configclient;

import android.os.Handler;
import android.os.Looper;

import androidx.privacysandbox.ads.adservices.java.internal.ActionDispatcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import config.ClientException;

import java.net.UnknownHostException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public class FetchHandler {
    /** Backoff durations in minutes. */
    public static final int[] BACKOFF_INTERVALS = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    /** Fetched configs. */
    public final ConfigCache f;
    public final ConfigMetadata metadata;
    /** The same metadata, under the name IntroductionActivity reads. */
    public final ConfigMetadata h;
    /** Custom request headers. */
    public final Map<String, String> i;

    public FetchHandler(Executor executor, ConfigCache fetchedConfigs, ConfigMetadata metadata, Map<String, String> customHeaders) {
        this.c = executor;
        this.f = fetchedConfigs;
        this.metadata = metadata;
        this.h = metadata;
        this.i = customHeaders;
    }

    /**
     * Fetches unless the cached config is younger than the minimum interval. The request fails as
     * with no server, after this call returns; the outcome is recorded in the metadata.
     */
    @SuppressWarnings("unchecked")
    public Task<z5.g_2> fetch(long minimumFetchIntervalInSeconds, Task<z5.e> cachedConfigs, Map<String, String> headers) {
        Date now = new Date(System.currentTimeMillis());
        long lastFetch = metadata.preferences.getLong("last_fetch_time_in_millis", -1L);
        if (cachedConfigs.isSuccessful() && cachedConfigs.getResult() != null && lastFetch >= 0
                && now.getTime() < lastFetch + minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(z5.g_2.forLocalStorageUsed(now));
        }
        TaskCompletionSource<z5.g_2> response = new TaskCompletionSource<>();
        ClientException failure = new ClientException("The client had an error while calling the backend!",
                new UnknownHostException("no remote config server is reachable"));
        new Handler(Looper.getMainLooper()).post(() -> response.setException(failure));
        return (Task<z5.g_2>) response.getTask().continueWithTask(c, new ActionDispatcher(6, this, now));
    }
}
