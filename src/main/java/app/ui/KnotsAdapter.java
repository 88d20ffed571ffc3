package app.ui;

import android.view.LayoutInflater;

import com.example.exoplayerslowmotion.SelectVideoActivity;

/**
 * Keeps the activity and the inflater it was given. Beyond ObservableBase, it declares no
 * behaviour of its own.
 */
public final class KnotsAdapter extends ObservableBase {

    public final SelectVideoActivity activity;
    public final LayoutInflater inflater;

    public KnotsAdapter(SelectVideoActivity selectVideoActivity, LayoutInflater layoutInflater) {
        this.activity = selectVideoActivity;
        this.inflater = layoutInflater;
    }
}
