/*
 * Holds the thumbnail, name and media count views of one media bucket row, each looked up once
 * when the holder is built. ClickListener action 1 reads this holder's adapter position when the
 * row is tapped.
 */
package gallery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.slomo.lapse.R;

public final class BucketItemViewHolder extends RecyclerView.ViewHolder {
    public final static int VIEW_TYPE = 0;
    public final ImageView thumbnailView;
    public final TextView nameView;
    public final TextView mediaCountView;

    public BucketItemViewHolder(View view) {
        super(view);
        thumbnailView = (ImageView) view.findViewById(R.id.item_gallery_media_bucket_img_thumbnail);
        nameView = (TextView) view.findViewById(R.id.item_gallery_media_bucket_tv_name);
        mediaCountView = (TextView) view.findViewById(R.id.item_gallery_media_bucket_tv_media_count);
    }
}
