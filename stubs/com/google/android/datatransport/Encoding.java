// Stand-in for datatransport's Encoding (R8 name i1.b_2): the name of a payload encoding.
package i1;

public final class b_2 {
    public final String name;

    private b_2(String name) {
        this.name = name;
    }

    public static b_2 of(String name) {
        return new b_2(name);
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
