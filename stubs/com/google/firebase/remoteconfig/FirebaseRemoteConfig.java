// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: the one holder of the app's remote-config values.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import lambdas.NullResultContinuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Values are looked up in the activated config first, then in the defaults the app set (the XML
 * defaults, loaded by IntroductionActivity or setDefaultsAsync), else the type's default. There is
 * no server here: a fetch fails, so nothing is ever activated.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    /** Application context. */
    public final Context context;
    /** Executor of the config tasks (runs them directly). */
    public final Executor executor;
    /** Fetched, not yet activated config (the fetch handler's cache). */
    public final ConfigCacheClient fetchedConfigsCache;
    /** Activated config. */
    public final ConfigCacheClient activatedConfigsCache;
    /** Defaults the app set. */
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.executor = DirectExecutor.INSTANCE;
        this.fetchedConfigsCache = new ConfigCacheClient();
        this.activatedConfigsCache = new ConfigCacheClient();
        this.defaultConfigsCache = new ConfigCacheClient();
        this.fetchHandler = new ConfigFetchHandler(this.executor, this.fetchedConfigsCache, new ConfigMetadataClient(context), new HashMap<String, String>());
    }

    /** The one instance, made from the FirebaseApp's application context on first use. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public final String getString(String key) {
        String value = lookup(activatedConfigsCache, key);
        if (value != null) {
            return value;
        }
        value = lookup(defaultConfigsCache, key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public final boolean getBoolean(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[]{activatedConfigsCache, defaultConfigsCache}) {
            String value = lookup(cache, key);
            if (value != null) {
                if (TRUE_REGEX.matcher(value).matches()) {
                    return true;
                }
                if (FALSE_REGEX.matcher(value).matches()) {
                    return false;
                }
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private static String lookup(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getBlocking();
        if (container == null) {
            return null;
        }
        JSONObject configs = container.getConfigs();
        return configs.has(key) ? configs.optString(key) : null;
    }

    /** Makes the last fetched config the active one; answers whether anything changed. */
    public final Task<Boolean> activate() {
        ConfigContainer fetched = fetchedConfigsCache.getBlocking();
        ConfigContainer active = activatedConfigsCache.getBlocking();
        // Only a strictly later fetch time activates here, while the library treats any fetch time
        // that differs from the active one as fresh.
        if (fetched == null || (active != null && !fetched.getFetchTime().after(active.getFetchTime()))) {
            return Tasks.forResult(false);
        }
        activatedConfigsCache.put(fetched);
        fetchedConfigsCache.clear();
        // Both answers come back as tasks that are already complete, while the library's activate
        // finishes later on its background executor.
        return Tasks.forResult(true);
    }

    /** Sets the defaults from a map of key to value. */
    public final Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            // Every value goes through String.valueOf here, so a byte[] gives its identity text,
            // whereas the library decodes a byte[] value into a string.
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        try {
            ConfigContainer container = new ConfigContainer(new JSONObject(values), ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject(), 0L);
            return defaultConfigsCache.put(container).onSuccessTask(DirectExecutor.INSTANCE, new NullResultContinuation<ConfigContainer>(5));
        } catch (JSONException ex) {
            Log.e(TAG, "The provided defaults map could not be processed.", ex);
            return Tasks.forResult(null);
        }
    }

    /** Sets the defaults from an XML resource of {@code <entry><key>..</key><value>..</value></entry>} items. */
    public final Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> defaults = new HashMap<>();
        Resources resources = context.getResources();
        try {
            XmlPullParser xml = resources.getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = xml.getText();
                    } else if ("value".equals(tag)) {
                        value = xml.getText();
                    } else {
                        Log.w(TAG, "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", ex);
        }
        return setDefaultsAsync(defaults);
    }

}
