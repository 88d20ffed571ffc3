// Stand-in for Firebase Remote Config's ConfigContainer (R8 name z5.e): one set of config values with its fetch time.
package z5;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class e {
    /** Fetch time given to defaults. */
    public static final Date g = new Date(0L);

    private final JSONObject configs;
    private final Date fetchTime;

    public e(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersion) throws JSONException {
        // copied, so later changes to the caller's object do not reach the container
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
