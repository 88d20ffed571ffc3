package com.applovin.impl.adview;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.material.slider.LabelFormatter;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;

/**
 * One class for several small callbacks; kind selects which one this instance is.
 * <ul>
 * <li>12: the camera's FPS slider label, e.g. 120 gives "120 FPS".</li>
 * <li>13: the export progress text, a whole percentage, e.g. 42.7 gives "42%".</li>
 * <li>15: the acknowledge-purchase listener; the answer is not used, so it has no body.</li>
 * <li>18: the event-store step that lists the transport contexts which still have events.</li>
 * </ul>
 */
public final class MergedCallback implements LabelFormatter, CircularProgressIndicator.ProgressTextAdapter, SQLiteEventStore.Function {
    public final int kind;

    public MergedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return (int) value + " FPS";
    }

    @Override
    public String formatText(double currentProgress) {
        return (int) currentProgress + "%";
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        List<TransportContext> contexts = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras "
                + "FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(3);
                contexts.add(new TransportContext(cursor.getString(1),
                        extras == null ? null : Base64.decode(extras, Base64.DEFAULT), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }
}
