// Stand-in for a merged datatransport lambda class; kind 1 cleans up old events (SQLiteEventStore's cleanUp step).
package lambdas;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class CleanUpEventsStep implements SQLiteEventStore.Function {
    public final SQLiteEventStore store;
    public final long cutoffMillis;
    public final int kind;

    public CleanUpEventsStep(SQLiteEventStore store, long cutoffMillis, int kind) {
        this.store = store;
        this.cutoffMillis = cutoffMillis;
        this.kind = kind;
    }

    /** Deletes the events older than the cutoff; answers how many. */
    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoffMillis)});
    }
}
