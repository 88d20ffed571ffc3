// Stand-in for the short name of Kotlin's kotlin.text.Charsets: the UTF-8 charset from the real class.
package s9;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {
    }

    /** Charsets.UTF_8. */
    public static final Charset a = Charsets.UTF_8;
}
