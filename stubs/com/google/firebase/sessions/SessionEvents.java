// Stand-in for firebase-sessions' SessionEvents: the JSON encoder of session events.
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

/**
 * Writes a SessionEvent as JSON and flushes; other values throw.
 */
public final class SessionEvents {
    private SessionEvents() {
    }

    public static final DataEncoder SESSION_EVENT_ENCODER = (value, writer) -> {
        if (!(value instanceof SessionEvent)) {
            throw new EncodingException("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        }
        writer.write(((SessionEvent) value).toJson().toString());
        writer.flush();
    };
}
