// Stand-in for an R8-merged datatransport lambda (p1.a_2); kind 4 maps the dropped-event rows to ClientMetrics.
package p1;

import android.database.Cursor;

import com.applovin.impl.hv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import metrics.DropReason;

public final class a_2 implements r1.h_2 {
    public final int kind;
    public final r1.j_2 store;
    public final HashMap<String, List<hv>> droppedByLogSource;
    public final n.d builder;

    @SuppressWarnings("unchecked")
    public a_2(int kind, r1.j_2 store, HashMap droppedByLogSource, n.d builder) {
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
            DropReason reason = DropReason.REASON_UNKNOWN;
            for (DropReason candidate : DropReason.values()) {
                if (candidate.getNumber() == reasonNumber) {
                    reason = candidate;
                }
            }
            List<hv> drops = droppedByLogSource.get(logSource);
            if (drops == null) {
                drops = new ArrayList<>();
                droppedByLogSource.put(logSource, drops);
            }
            drops.add(new hv(logSource, cursor.getLong(2), reason));
        }
        return builder.build(droppedByLogSource);
    }
}
