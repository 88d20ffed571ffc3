/*
 * Video tile holder that looks up its thumbnail, selection icon, duration and size views once. The
 * thumbnail and selection icon are what the base class's bind uses. bind does not touch the
 * duration and size text views.
 */
package gallery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.slomo.lapse.R;

public final class VideoItemViewHolder extends GalleryItemViewHolder {
    public final ImageView thumbnailView;
    public final ImageView selectedView;
    public final TextView durationView;
    public final TextView sizeView;

    public VideoItemViewHolder(View view) {
        super(view);
        thumbnailView = (ImageView) view.findViewById(R.id.item_gallery_video_img_thumbnail);
        selectedView = (ImageView) view.findViewById(R.id.item_gallery_video_img_selected);
        durationView = (TextView) view.findViewById(R.id.item_gallery_video_tv_video_duration);
        sizeView = (TextView) view.findViewById(R.id.item_gallery_video_tv_video_size);
    }
}
