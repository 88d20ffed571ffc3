// Stand-in for datatransport's SQLiteEventStore (R8 name r1.j_2): the same store as store.EventDatabase, with its short-named members.
package r1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import store.EventDatabase;

public final class j_2 extends EventDatabase {
    /** Payload encoding of stored events. */
    public static final i1.b_2 h = i1.b_2.of("proto");

    /** Store settings. */
    public static final class Config {
        /** Age in milliseconds after which events are cleaned up. */
        public final long d;

        public Config(long eventCleanUpAge) {
            this.d = eventCleanUpAge;
        }
    }

    /** Wall clock. */
    public final t1.b_2 c;
    public final Config f;

    public j_2(SQLiteOpenHelper helper, t1.b_2 clock, Config config) {
        super(helper);
        this.c = clock;
        this.f = config;
    }

    /** The database. */
    public SQLiteDatabase a() {
        return getDatabase();
    }

    /** Runs the step on the database in one transaction, committed only if it returns. */
    public Object c(h_2 step) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the step on the cursor and closes it. */
    public static Object g(Cursor cursor, h_2 step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
