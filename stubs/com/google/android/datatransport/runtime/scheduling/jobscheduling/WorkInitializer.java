// Stand-in for datatransport's WorkInitializer (R8 name q1.j_2): the store and the scheduler it starts uploads with.
package q1;

public final class j_2 {
    public final r1.d b;
    public final c_2 c;

    public j_2(r1.d store, c_2 scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
