// Stand-in for Kotlin's kotlin.jvm.internal.TypeReference text form (asString is private in the Kotlin runtime), so
// it sits here under its simple name: the type as text.
package reflection;

public class TypeReference {
    private final String text;

    public TypeReference(String text) {
        this.text = text;
    }

    /** The type as text; primitives are never converted to wrapper names here. */
    public String asString(boolean convertPrimitiveToWrapper) {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
