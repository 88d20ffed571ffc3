// Stand-in for datatransport's EventStore: the persisted-event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
}
