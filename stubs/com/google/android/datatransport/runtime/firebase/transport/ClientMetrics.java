// Stand-in for datatransport's ClientMetrics: dropped-event counts per log source, and its Builder.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lambdas.ConfigFetchOrDroppedEvents;

public final class ClientMetrics {
    /** Static the merged metrics loader reads first (value not recoverable; unused). */
    public static final int e = 0;

    public final Map<String, List<ConfigFetchOrDroppedEvents>> droppedByLogSource;

    public ClientMetrics(Map<String, List<ConfigFetchOrDroppedEvents>> droppedByLogSource) {
        this.droppedByLogSource = Collections.unmodifiableMap(droppedByLogSource);
    }

    /** The builder handed to the metrics cursor mapper; kind is the selector its caller passes (unused). */
    public static final class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }

        public ClientMetrics build(Map<String, List<ConfigFetchOrDroppedEvents>> droppedByLogSource) {
            return new ClientMetrics(droppedByLogSource);
        }
    }
}
