// Stand-in for datatransport's EventStore (R8 name r1.d): the persisted-event store.
package r1;

public interface d {
}
