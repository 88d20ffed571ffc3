// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient: the members the real-time connection continuation uses.
package configclient;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import config.RemoteConfigException;

import org.json.JSONException;
import org.json.JSONObject;

public class RealtimeClient {
    /** Retry backoff durations in minutes. */
    public static final int[] RETRY_INTERVALS = {2, 4, 8, 16, 32, 64, 128, 256};
    private static final String TAG = "FirebaseRemoteConfig";

    /** Time source. */
    public interface Clock {
        long currentTimeMillis();
    }

    public final ConfigMetadata metadata;
    public final Clock clock;
    public boolean connecting;
    public int retriesRemaining = 8;

    public RealtimeClient(ConfigMetadata metadata) {
        this.metadata = metadata;
        this.clock = System::currentTimeMillis;
    }

    /** A thread that reads the open stream until the server closes it. */
    public Thread createListener(HttpURLConnection connection) {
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

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryableStatus(Integer status) {
        return status == HttpURLConnection.HTTP_CLIENT_TIMEOUT || status == 429
                || status == HttpURLConnection.HTTP_BAD_GATEWAY || status == HttpURLConnection.HTTP_UNAVAILABLE
                || status == HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
    }

    /** Counts one more failed stream and stores the end of its backoff. */
    public void recordRetryTime(Date now) {
        int failed = metadata.getNumFailedStreams() + 1;
        int minutes = RETRY_INTERVALS[Math.min(failed, RETRY_INTERVALS.length) - 1];
        metadata.setBackoff(failed, new Date(now.getTime() + minutes * 60_000L));
    }

    /** The "message" of a JSON error body, or a generic text. */
    public static String readErrorMessage(InputStream stream) {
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
    public synchronized void handleFailure(RemoteConfigException error) {
        retriesRemaining = 0;
        Log.e(TAG, "Real-time connection failed and will not be retried.", error);
    }

    /** Uses up one retry; none are left after eight. */
    public synchronized void retryConnection() {
        if (retriesRemaining > 0) {
            retriesRemaining--;
            Log.d(TAG, "Real-time connection will be retried; retries left: " + retriesRemaining);
        } else {
            Log.d(TAG, "Real-time connection retries used up.");
        }
    }
}
