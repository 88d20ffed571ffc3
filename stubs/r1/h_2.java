// Stand-in for datatransport's SQLiteEventStore.Function (R8 name r1.h_2): one step over a database or cursor.
package r1;

public interface h_2 {
    Object apply(Object input);
}
