// Stand-in for firebase-components' Deferred.DeferredHandler (R8 name s5.a_2): told when a component becomes available.
package s5;

public interface a_2 {
    void e(c_2 provider);
}
