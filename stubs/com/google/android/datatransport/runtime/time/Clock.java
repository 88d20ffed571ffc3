// Stand-in for datatransport's Clock (R8 name t1.b_2): current time in milliseconds.
package t1;

public interface b_2 {
    long a();
}
