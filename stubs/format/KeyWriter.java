// Stand-in for kotlinx-serialization-json's printQuoted under a readable name: hands on to the real function.
package format;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class KeyWriter {
    private KeyWriter() {
    }

    /** Appends value as a JSON string: quoted, with escapes. */
    public static void appendKey(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
