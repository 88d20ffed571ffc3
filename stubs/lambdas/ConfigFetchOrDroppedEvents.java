// Stand-in for a merged class: Remote Config's fetch continuation and datatransport's dropped-event record (LogEventDropped, with its log source).
package lambdas;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;

public final class ConfigFetchOrDroppedEvents implements Continuation<ConfigContainer, Task<ConfigFetchHandler.FetchResponse>> {
    private final ConfigFetchHandler fetchHandler;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    /** Dropped-event record: log source, count and reason. */
    public final String logSource;
    public final long count;
    public final LogEventDropped.Reason reason;

    /** "Fetch if the cache expired": continues the cached-config task with a fetch. */
    public ConfigFetchOrDroppedEvents(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
        this.logSource = null;
        this.count = 0L;
        this.reason = null;
    }

    /** A count of events dropped for one log source. */
    public ConfigFetchOrDroppedEvents(String logSource, long count, LogEventDropped.Reason reason) {
        this.fetchHandler = null;
        this.minimumFetchIntervalInSeconds = 0L;
        this.headers = null;
        this.logSource = logSource;
        this.count = count;
        this.reason = reason;
    }

    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(Task<ConfigContainer> cachedConfigs) {
        return fetchHandler.fetchIfCacheExpiredAndNotThrottled(minimumFetchIntervalInSeconds, cachedConfigs, headers);
    }
}
