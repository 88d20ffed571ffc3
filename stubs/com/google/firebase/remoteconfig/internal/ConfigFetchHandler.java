// Stand-in for Firebase Remote Config's ConfigFetchHandler: there is no server, so every fetch that would reach it fails.
package com.google.firebase.remoteconfig.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.privacysandbox.ads.adservices.java.internal.ActionDispatcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.net.UnknownHostException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    /** Backoff durations in minutes. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The outcome of a fetch that did not fail. */
    public static final class FetchResponse {
        public static final int LOCAL_STORAGE_USED = 2;

        public final Date fetchTime;
        public final int status;
        public final ConfigContainer fetchedConfigs;

        private FetchResponse(Date fetchTime, int status, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }

        /** The cached config is still fresh, so no request was made. */
        public static FetchResponse forLocalStorageUsed(Date fetchTime) {
            return new FetchResponse(fetchTime, LOCAL_STORAGE_USED, null);
        }
    }

    public final Executor executor;
    /** Fetched configs. */
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;
    /** Custom request headers. */
    public final Map<String, String> customHttpHeaders;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata, Map<String, String> customHttpHeaders) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
        this.customHttpHeaders = customHttpHeaders;
    }

    /**
     * Fetches unless the cached config is younger than the minimum interval. The request fails as
     * with no server, after this call returns; the outcome is recorded in the metadata.
     */
    @SuppressWarnings("unchecked")
    public Task<FetchResponse> fetchIfCacheExpiredAndNotThrottled(long minimumFetchIntervalInSeconds, Task<ConfigContainer> cachedConfigs, Map<String, String> headers) {
        Date now = new Date(System.currentTimeMillis());
        long lastFetch = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
        if (cachedConfigs.isSuccessful() && cachedConfigs.getResult() != null && lastFetch >= 0
                && now.getTime() < lastFetch + minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(FetchResponse.forLocalStorageUsed(now));
        }
        TaskCompletionSource<FetchResponse> response = new TaskCompletionSource<>();
        FirebaseRemoteConfigClientException failure = new FirebaseRemoteConfigClientException("The client had an error while calling the backend!",
                new UnknownHostException("no remote config server is reachable"));
        new Handler(Looper.getMainLooper()).post(() -> response.setException(failure));
        return (Task<FetchResponse>) response.getTask().continueWithTask(executor, new ActionDispatcher(6, this, now));
    }
}
