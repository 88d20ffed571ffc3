// Stand-in for shared helper methods of an outside library (not Compose code): string concatenation and a hash step.
package outlines;

public final class StringOutlines {
    private StringOutlines() {
    }

    /** a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** builder.append(a).append(b).toString(). */
    public static String concat(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** Hash-step outline: (start + text.hashCode()) * multiplier. */
    public static int hashStep(String text, int start, int multiplier) {
        return (start + text.hashCode()) * multiplier;
    }
}
