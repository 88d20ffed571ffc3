// Stand-in for datatransport's SQLiteEventStore: the event database and its dropped-event counts.
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.applovin.impl.hv;

import java.util.Iterator;

public class EventDatabase implements r1.d, r1.c_2 {
    private final SQLiteOpenHelper helper;

    public EventDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** "(1, 2, 3)" from event ids (numbers only, so the list is safe to put into SQL). */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        Iterator<?> iterator = ids.iterator();
        while (iterator.hasNext()) {
            Object id = iterator.next();
            list.append(id instanceof Number ? ((Number) id).longValue() : Long.parseLong(String.valueOf(id)));
            if (iterator.hasNext()) {
                list.append(", ");
            }
        }
        return list.append(')').toString();
    }

    /** Adds a dropped-event count to its log source and reason. */
    public void record(hv dropped) {
        SQLiteDatabase db = getDatabase();
        String reason = String.valueOf(dropped.reason.getNumber());
        db.beginTransaction();
        try {
            boolean known;
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{dropped.logSource, reason})) {
                known = cursor.getCount() > 0;
            }
            if (known) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{dropped.count, dropped.logSource, reason});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", dropped.logSource);
                values.put("reason", dropped.reason.getNumber());
                values.put("events_dropped_count", dropped.count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
