// Stand-in for datatransport's TransportContext: backend, extras and priority of events.
package com.google.android.datatransport.runtime;

import java.util.Arrays;
import java.util.Objects;

/**
 * Public fields and an int priority here; the library uses a builder and a Priority enum.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) other;
        return Objects.equals(backendName, that.backendName) && Arrays.equals(extras, that.extras) && priority == that.priority;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(backendName) * 31 + Arrays.hashCode(extras)) * 31 + priority;
    }
}
