// Stand-in for datatransport's SynchronizationGuard: only its CriticalSection, work run under the store's guard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
