package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentIntroductionOneBinding;

/**
 * Holds the bound child views and the adapter that created it. The binding root must be a
 * ConstraintLayout.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoListAdapter adapter;
    public final FragmentIntroductionOneBinding binding;

    public VideoViewHolder(VideoListAdapter this$0, FragmentIntroductionOneBinding binding2) {
        super((ConstraintLayout) binding2.root);
        this.adapter = this$0;
        this.binding = binding2;
    }
}
