// Stand-in for an R8 outline holder (short name; not Compose code): string concatenation outlines.
package androidx.compose.ui.input.pointer;

public final class a_2 {
    private a_2() {
    }

    /** a + b. */
    public static String i(String a, String b) {
        return a + b;
    }

    /** builder.append(a).append(b).toString(). */
    public static String n(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** Hash-step outline: (start + text.hashCode()) * multiplier. */
    public static int c(String text, int start, int multiplier) {
        return (start + text.hashCode()) * multiplier;
    }
}
