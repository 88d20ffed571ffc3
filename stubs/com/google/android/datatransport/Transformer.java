// Stand-in for datatransport's Transformer (R8 name i1.d): turns an event into its payload.
package i1;

public interface d {
    Object apply(Object input);
}
