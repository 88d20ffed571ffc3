// Stand-in for datatransport's WorkScheduler (R8 name q1.c_2): schedules an upload for a transport context.
package q1;

public interface c_2 {
    void a(l1.q_2 context, int attemptNumber, boolean force);
}
