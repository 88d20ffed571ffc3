/*
 * Image tile holder that looks up its thumbnail and selection icon views once, so they can be
 * passed to the base class's bind.
 */
package gallery.ui;

import android.view.View;
import android.widget.ImageView;

import com.slomo.lapse.R;

public final class ImageItemViewHolder extends GalleryItemViewHolder {
    public final ImageView thumbnailView;
    public final ImageView selectedView;

    public ImageItemViewHolder(View view) {
        super(view);
        thumbnailView = (ImageView) view.findViewById(R.id.item_gallery_image_img_thumbnail);
        selectedView = (ImageView) view.findViewById(R.id.item_gallery_image_img_selected);
    }
}
