// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (R8 name y5.b_2): the one holder of the app's remote-config values.
package y5;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configclient.ConfigCache;
import configclient.ConfigMetadata;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Values are looked up in the activated config first, then in the defaults the app set (the XML
 * defaults, loaded by IntroductionActivity or setDefaultsAsync), else the type's default. There is
 * no server here: a fetch fails, so nothing is ever activated. remote.RemoteConfig and
 * config.RemoteConfig are this class under the app's other names; the one instance is a
 * config.RemoteConfig, so it is all three.
 */
public class b_2 {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static final String TAG = "FirebaseRemoteConfig";

    private static b_2 instance;

    /** Application context. */
    public final Context a;
    /** Executor of the config tasks (runs them directly). */
    public final Executor c;
    /** Fetched, not yet activated config (the fetch handler's cache). */
    public final ConfigCache d;
    /** Activated config. */
    public final ConfigCache e;
    /** Defaults the app set. */
    public final ConfigCache f;
    /** Fetch handler. */
    public final z5.h_2 g;

    protected b_2(Context context) {
        this.a = context;
        this.c = com.google.firebase.concurrent.DirectExecutor.INSTANCE;
        this.d = new ConfigCache();
        this.e = new ConfigCache();
        this.f = new ConfigCache();
        this.g = new z5.h_2(this.c, this.d, new ConfigMetadata(context), new HashMap<String, String>());
    }

    /** The one instance, made from the FirebaseApp's application context on first use. */
    public static synchronized b_2 getInstance() {
        if (instance == null) {
            instance = new config.RemoteConfig(com.google.firebase.FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** getString. */
    public final String c(String key) {
        return getString(key);
    }

    /** getBoolean. */
    public final boolean a(String key) {
        return getBoolean(key);
    }

    public final String getString(String key) {
        String value = lookup(e, key);
        if (value != null) {
            return value;
        }
        value = lookup(f, key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public final boolean getBoolean(String key) {
        for (ConfigCache cache : new ConfigCache[]{e, f}) {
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

    private static String lookup(ConfigCache cache, String key) {
        z5.e container = cache.current();
        if (container == null) {
            return null;
        }
        JSONObject configs = container.getConfigs();
        return configs.has(key) ? configs.optString(key) : null;
    }

    /** Makes the last fetched config the active one; answers whether anything changed. */
    public final Task<Boolean> activate() {
        z5.e fetched = d.current();
        z5.e active = e.current();
        if (fetched == null || (active != null && !fetched.getFetchTime().after(active.getFetchTime()))) {
            return Tasks.forResult(false);
        }
        e.c(fetched);
        d.clear();
        return Tasks.forResult(true);
    }

    /** Sets the defaults from a map of key to value. */
    public final Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        try {
            z5.e container = new z5.e(new JSONObject(values), z5.e.g, new JSONArray(), new JSONObject(), 0L);
            return f.c(container).onSuccessTask(com.google.firebase.concurrent.DirectExecutor.INSTANCE, new f5.a_2<z5.e>(5));
        } catch (JSONException ex) {
            Log.e(TAG, "The provided defaults map could not be processed.", ex);
            return Tasks.forResult(null);
        }
    }

    /** Sets the defaults from an XML resource of {@code <entry><key>..</key><value>..</value></entry>} items. */
    public final Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> defaults = new HashMap<>();
        Resources resources = a.getResources();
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
