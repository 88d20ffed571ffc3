// Stand-in for datatransport's EventStoreConfig: the event clean-up age.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    private final long eventCleanUpAge;

    public EventStoreConfig(long eventCleanUpAge) {
        this.eventCleanUpAge = eventCleanUpAge;
    }

    /** Age in milliseconds after which events are cleaned up. */
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }
}
