// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8 name s1.b_2): the same as sync.GuardedWork.
package s1;

public interface b_2 extends sync.GuardedWork {
}
