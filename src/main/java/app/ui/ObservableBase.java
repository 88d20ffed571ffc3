/*
 * Gives each subclass its own DataSetObservable for registering and notifying observers.
 */
package app.ui;

import android.database.DataSetObservable;

public abstract class ObservableBase {

    public final DataSetObservable dataSetObservable;

    public ObservableBase() {
        dataSetObservable = new DataSetObservable();
    }
}
