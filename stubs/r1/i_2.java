// Stand-in for datatransport's SQLiteEventStore.Metadata (R8 name r1.i_2): one key/value pair of an event.
package r1;

import java.util.Objects;

public final class i_2 {
    public final String key;
    public final String value;

    public i_2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof i_2)) {
            return false;
        }
        i_2 that = (i_2) other;
        return Objects.equals(key, that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
