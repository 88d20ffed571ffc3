// Stand-in for a merged datatransport lambda class; kind 0 resets the client metrics (SQLiteEventStore's resetClientMetrics step).
package lambdas;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class ResetClientMetricsStep implements SQLiteEventStore.Function {
    public final SQLiteEventStore store;
    public final int kind;

    public ResetClientMetricsStep(SQLiteEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    /** Clears the dropped-event counts and stamps the time of the last metrics upload. */
    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", new Object[]{store.wallClock.getTime()});
        return null;
    }
}
