/*
 * Forwards both change and invalidation notifications to KnotsView.updateChildren, so the view
 * rebuilds its children in either case.
 */
package app.ui;

import android.database.DataSetObserver;

import com.example.exoplayerslowmotion.KnotsView;

public final class KnotsObserver extends DataSetObserver {

    public final KnotsView knotsView;

    public KnotsObserver(final KnotsView knotsView) {
        this.knotsView = knotsView;
    }

    @Override
    public void onChanged() {
        knotsView.updateChildren();
    }

    @Override
    public void onInvalidated() {
        knotsView.updateChildren();
    }
}
