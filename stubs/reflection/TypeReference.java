// Stand-in for Kotlin's kotlin.jvm.internal.TypeReference text form (short name): the type as text.
package kotlin.jvm.internal;

public class d0_2 {
    private final String text;

    public d0_2(String text) {
        this.text = text;
    }

    /** The type as text; primitives are never converted to wrapper names here. */
    public String a(boolean convertPrimitiveToWrapper) {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
