// Stand-in for datatransport's ClientHealthMetricsStore: where dropped-event counts are kept.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
}
