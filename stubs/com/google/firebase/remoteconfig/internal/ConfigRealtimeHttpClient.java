// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient: the members the real-time connection continuation uses.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRealtimeHttpClient {
    /** Retry backoff durations in minutes. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    private static final String TAG = "FirebaseRemoteConfig";

    public final ConfigMetadataClient metaDataClient;
    public final Clock clock;
    public boolean isHttpConnectionRunning;
    public int httpRetriesRemaining = 8;

    public ConfigRealtimeHttpClient(ConfigMetadataClient metaDataClient) {
        this.metaDataClient = metaDataClient;
        this.clock = DefaultClock.getInstance();
    }

    /** A thread that reads the open stream until the server closes it (the auto-fetch listener, started by its caller). */
    public Thread startAutoRefresh(HttpURLConnection connection) {
        return new Thread(() -> {
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in.read(buffer) != -1) {
                    // updates are not applied here
                }
            } catch (IOException e) {
                Log.d(TAG, "Real-time stream closed.", e);
            }
        });
    }

    public static void closeRealtimeHttpStream(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isStatusCodeRetryable(Integer status) {
        return status == HttpURLConnection.HTTP_CLIENT_TIMEOUT || status == 429
                || status == HttpURLConnection.HTTP_BAD_GATEWAY || status == HttpURLConnection.HTTP_UNAVAILABLE
                || status == HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
    }

    /** Counts one more failed stream and stores the end of its backoff. */
    public void updateBackoffMetadataWithLastFailedStreamConnectionTime(Date now) {
        int failed = metaDataClient.getNumFailedStreams() + 1;
        int minutes = BACKOFF_TIME_DURATIONS_IN_MINUTES[Math.min(failed, BACKOFF_TIME_DURATIONS_IN_MINUTES.length) - 1];
        metaDataClient.setRealtimeBackoffMetadata(failed, new Date(now.getTime() + minutes * 60_000L));
    }

    /** The "message" of a JSON error body, or a generic text. */
    public static String parseForbiddenErrorResponseMessage(InputStream stream) {
        String fallback = "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        if (stream == null) {
            return fallback;
        }
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                body.append(line);
            }
            JSONObject error = new JSONObject(body.toString()).optJSONObject("error");
            return error != null && error.has("message") ? error.getString("message") : fallback;
        } catch (IOException | JSONException e) {
            return body.length() > 0 ? body.toString() : fallback;
        }
    }

    /** A non-retryable failure: no more retries; the error (status and message) is reported. */
    public synchronized void propagateErrors(FirebaseRemoteConfigException error) {
        httpRetriesRemaining = 0;
        Log.e(TAG, "Real-time connection failed and will not be retried.", error);
    }

    /** Uses up one retry; none are left after eight. */
    public synchronized void retryHttpConnectionWhenBackoffEnds() {
        if (httpRetriesRemaining > 0) {
            httpRetriesRemaining--;
            Log.d(TAG, "Real-time connection will be retried; retries left: " + httpRetriesRemaining);
        } else {
            Log.d(TAG, "Real-time connection retries used up.");
        }
    }
}
