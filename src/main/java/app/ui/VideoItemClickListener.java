/*
 * Forwards a click on a video row's delete button or thumbnail to the adapter's item listener. It
 * passes the holder's current adapter position and the clicked view, so the receiver can tell
 * which view was tapped.
 */
package app.ui;

import android.view.View;

public final class VideoItemClickListener implements View.OnClickListener {
    // Selects which view of the item this listener was set on; both behave the same.
    public final int kind;
    public final VideoListAdapter adapter;
    public final VideoViewHolder holder;

    public VideoItemClickListener(VideoListAdapter adapter, VideoViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                VideoListAdapter videoListAdapter = this.adapter;
                VideoViewHolder holder = this.holder;
                // The position is read when the click happens, so it stays correct after rows
                // above are added or removed; it can be -1 (NO_POSITION) while the row is being
                // removed.
                videoListAdapter.listener.onItemClick(holder.getAdapterPosition(), v);
                return;
            default:
                VideoListAdapter videoListAdapter2 = this.adapter;
                VideoViewHolder holder2 = this.holder;
                videoListAdapter2.listener.onItemClick(holder2.getAdapterPosition(), v);
                return;
        }
    }
}
