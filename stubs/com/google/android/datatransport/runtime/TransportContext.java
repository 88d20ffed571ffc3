// Stand-in for datatransport's TransportContext (R8 name l1.q_2): backend, extras and priority of events.
package l1;

import java.util.Arrays;
import java.util.Objects;

public final class q_2 {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public q_2(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof q_2)) {
            return false;
        }
        q_2 that = (q_2) other;
        return Objects.equals(backendName, that.backendName) && Arrays.equals(extras, that.extras) && priority == that.priority;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(backendName) * 31 + Arrays.hashCode(extras)) * 31 + priority;
    }
}
