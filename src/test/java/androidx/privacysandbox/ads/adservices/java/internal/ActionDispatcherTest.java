/*
 * Runs ActionDispatcher.then against a real-time config client, passing an already-completed task
 * that holds a connection stubbed to answer 401. It then checks the client's retry counter and the
 * server exception that shows up in the log. Robolectric supplies the application context for the
 * metadata client and captures log output, which ShadowLog reads back.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The real-time config connection's outcome, handled by ActionDispatcher.then. */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    @Test
    public void aRefusedConnectionHandsItsStatusToTheFailureHandler() throws Exception {
        ConfigRealtimeHttpClient client = new ConfigRealtimeHttpClient(new ConfigMetadataClient(RuntimeEnvironment.getApplication()));
        // HttpURLConnection is abstract, so connect, disconnect and usingProxy need bodies;
        // getResponseCode answers 401 without touching the network.
        HttpURLConnection refused = new HttpURLConnection(new URL("http://localhost/realtime")) {
            @Override public int getResponseCode() { return 401; }
            @Override public void connect() { }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
        };
        new ActionDispatcher(0, client, Tasks.forResult(refused)).then(null);
        assertEquals(0, client.httpRetriesRemaining);
        FirebaseRemoteConfigServerException error = null;
        // If several matching items were logged, the last one wins; if none was, error stays null
        // and the next assertion fails.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseRemoteConfig")) {
            if (item.throwable instanceof FirebaseRemoteConfigServerException) error = (FirebaseRemoteConfigServerException) item.throwable;
        }
        assertEquals(401, error.getHttpStatusCode());
        assertTrue(error.getMessage(), error.getMessage().endsWith("HTTP status code: 401"));
    }
}
