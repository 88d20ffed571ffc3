// Stand-in for firebase-sessions' SessionEvent: one session event as JSON fields.
package com.google.firebase.sessions;

import com.google.firebase.encoders.EncodingException;

import org.json.JSONObject;

/**
 * Holds three event fields; toJson builds their JSON, rethrowing JSONException as
 * EncodingException.
 */
public final class SessionEvent {
    public final String eventType;
    public final String sessionId;
    public final long timestampUs;

    public SessionEvent(String eventType, String sessionId, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }

    JSONObject toJson() {
        try {
            return new JSONObject().put("eventType", eventType).put("sessionId", sessionId).put("timestampUs", timestampUs);
        } catch (org.json.JSONException e) {
            throw new EncodingException(e.getMessage());
        }
    }
}
