// Stand-in for datatransport's SQLiteEventStore: the event database and its dropped-event counts.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Iterator;
import java.util.Objects;

import lambdas.ConfigFetchOrDroppedEvents;

public final class SQLiteEventStore implements EventStore, ClientHealthMetricsStore {
    /** Payload encoding of stored events. */
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    /** One step over a database or cursor. */
    public interface Function<T, U> {
        U apply(T input);
    }

    /** One key/value pair of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Metadata)) {
                return false;
            }
            Metadata that = (Metadata) other;
            return Objects.equals(key, that.key) && Objects.equals(value, that.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    private final SQLiteOpenHelper helper;
    public final Clock wallClock;
    public final EventStoreConfig config;

    /**
     * The library's constructor also takes a monotonic clock and a package name; here an open
     * helper stands in for its schema manager.
     */
    public SQLiteEventStore(SQLiteOpenHelper helper, Clock wallClock, EventStoreConfig config) {
        this.helper = helper;
        this.wallClock = wallClock;
        this.config = config;
    }

    /** The database. */
    public SQLiteDatabase getDb() {
        // Opens the database directly; the library's getDb retries while the database is locked
        // and gives up after a timeout.
        return helper.getWritableDatabase();
    }

    /** Runs the step on the database in one transaction, committed only if it returns. */
    public <T> T inTransaction(Function<SQLiteDatabase, T> step) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            T result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the step on the cursor and closes it. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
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
    public void recordLogEventDropped(ConfigFetchOrDroppedEvents dropped) {
        // Takes one ConfigFetchOrDroppedEvents here, while the library's method takes the count,
        // reason and log source as separate arguments.
        SQLiteDatabase db = getDb();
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
