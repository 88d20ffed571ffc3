package app.ui;

import android.view.LayoutInflater;

import com.example.exoplayerslowmotion.SelectVideoActivity;

/**
 * Adapter of the curve editor's KnotsView, which reads the knot count from its activity. Keeps the
 * activity and the inflater it was given. Beyond ObservableBase, it declares no behaviour of its own.
 */
public final class KnotsAdapter extends ObservableBase {

    public final SelectVideoActivity activity;
    public final LayoutInflater inflater;

    public KnotsAdapter(SelectVideoActivity selectVideoActivity, LayoutInflater layoutInflater) {
        this.activity = selectVideoActivity;
        this.inflater = layoutInflater;
    }
}
