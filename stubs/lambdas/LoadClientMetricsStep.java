// Stand-in for a merged datatransport lambda class; kind 4 maps the dropped-event rows to ClientMetrics (SQLiteEventStore's loadClientMetrics step).
package lambdas;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoadClientMetricsStep implements SQLiteEventStore.Function {
    public final int kind;
    public final SQLiteEventStore store;
    public final HashMap<String, List<ConfigFetchOrDroppedEvents>> droppedByLogSource;
    public final ClientMetrics.Builder builder;

    @SuppressWarnings("unchecked")
    public LoadClientMetricsStep(int kind, SQLiteEventStore store, HashMap droppedByLogSource, ClientMetrics.Builder builder) {
        this.kind = kind;
        this.store = store;
        this.droppedByLogSource = droppedByLogSource;
        this.builder = builder;
    }

    /** Rows are (log_source, reason, events_dropped_count). */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonNumber = cursor.getInt(1);
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            for (LogEventDropped.Reason candidate : LogEventDropped.Reason.values()) {
                if (candidate.getNumber() == reasonNumber) {
                    reason = candidate;
                }
            }
            List<ConfigFetchOrDroppedEvents> drops = droppedByLogSource.get(logSource);
            if (drops == null) {
                drops = new ArrayList<>();
                droppedByLogSource.put(logSource, drops);
            }
            drops.add(new ConfigFetchOrDroppedEvents(logSource, cursor.getLong(2), reason));
        }
        // Only the per-source drop counts reach the builder here; the library's step also sets the
        // time window, the global storage metrics and the app namespace before it builds.
        return builder.build(droppedByLogSource);
    }
}
