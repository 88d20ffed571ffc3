// Stand-in for an R8-merged datatransport lambda (r1.f_2); kind 0 resets the client metrics.
package r1;

import android.database.sqlite.SQLiteDatabase;

public final class f_2 implements h_2 {
    public final j_2 store;
    public final int kind;

    public f_2(j_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    /** Clears the dropped-event counts and stamps the time of the last metrics upload. */
    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", new Object[]{store.c.a()});
        return null;
    }
}
