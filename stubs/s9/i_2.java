// Stand-in for the short name of Kotlin's kotlin.text.StringsKt: hands on to the real class.
package s9;

import java.util.List;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    /** a.equals(b, ignoreCase = true). */
    public static boolean V0(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /** text.contains(other, ignoreCase). */
    public static boolean Q0(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** text.split(*delimiters). */
    public static List<String> r1(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
