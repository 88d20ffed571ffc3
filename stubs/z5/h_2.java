// Stand-in for Firebase Remote Config's ConfigFetchHandler (R8 name z5.h_2); the state is configclient.FetchHandler's.
package z5;

import configclient.ConfigCache;
import configclient.ConfigMetadata;
import configclient.FetchHandler;

import java.util.Map;
import java.util.concurrent.Executor;

public final class h_2 extends FetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long j = 43200L;
    /** Backoff durations in minutes. */
    public static final int[] k = BACKOFF_INTERVALS;

    public h_2(Executor executor, ConfigCache fetchedConfigs, ConfigMetadata metadata, Map<String, String> customHeaders) {
        super(executor, fetchedConfigs, metadata, customHeaders);
    }
}
