// Stand-in for firebase-sessions' SessionEvent (R8 name a6.u_2): one session event as JSON fields.
package a6;

import org.json.JSONObject;

public final class u_2 {
    public final String eventType;
    public final String sessionId;
    public final long timestampUs;

    public u_2(String eventType, String sessionId, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }

    JSONObject toJson() {
        try {
            return new JSONObject().put("eventType", eventType).put("sessionId", sessionId).put("timestampUs", timestampUs);
        } catch (org.json.JSONException e) {
            throw new m5.b_2(e.getMessage());
        }
    }
}
