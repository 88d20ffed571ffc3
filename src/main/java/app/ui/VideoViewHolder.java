/*
 * Row holder that keeps its binding, whose root becomes the item view, and the adapter that
 * created it, which is used for click wiring.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItmeRecordVideoBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoListAdapter adapter;
    public final ItmeRecordVideoBinding binding;

    public VideoViewHolder(VideoListAdapter this$0, ItmeRecordVideoBinding binding2) {
        super((ConstraintLayout) binding2.root);
        this.adapter = this$0;
        this.binding = binding2;
    }
}
