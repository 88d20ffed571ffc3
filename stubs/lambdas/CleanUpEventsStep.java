// Stand-in for an R8-merged datatransport lambda (name com.applovin.impl.fv, not AppLovin code); kind 1 cleans up old events.
package com.applovin.impl;

import android.database.sqlite.SQLiteDatabase;

public final class fv implements r1.h_2 {
    public final r1.j_2 store;
    public final long cutoffMillis;
    public final int kind;

    public fv(r1.j_2 store, long cutoffMillis, int kind) {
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
