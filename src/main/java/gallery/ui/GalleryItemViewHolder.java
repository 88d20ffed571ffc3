/*
 * Base holder for square gallery tiles. Subclasses supply the thumbnail and optional selection
 * views. bind sizes the thumbnail and loads the item's path through Glide at that size with a
 * center crop and a colour placeholder. It then mirrors the item's selected flag on the selection
 * icon and routes taps through ClickListener action 0, which reports this holder's adapter
 * position.
 */
package gallery.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.slomo.lapse.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import mediamodel.MediaItem;

import mediapicker.OnPositionClickListener;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import utils.UriUtils;

public abstract class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    protected GalleryItemViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(MediaItem mediaItem, int itemWidth, OnPositionClickListener onMediaClickListener, ImageView thumbnailImageView, ImageView selectImageView) {
        // Setting both layout params to itemWidth makes the tile square. For example, itemWidth
        // 360 gives a 360 by 360 view, and the override below requests a 360 by 360 image to
        // match.
        thumbnailImageView.getLayoutParams().height = itemWidth;
        thumbnailImageView.getLayoutParams().width = itemWidth;

        RequestManager requestManager = Glide.with(itemView);
        String path = mediaItem.getPath();
        // A null path passes a null model to Glide rather than being parsed into a Uri.
        RequestBuilder requestBuilder = requestManager.load(path == null ? null : UriUtils.parseUri(path));
        
        BaseRequestOptions options = (RequestOptions) new RequestOptions().override(itemWidth, itemWidth);
        options.getClass();
        DownsampleStrategy locationStrategy = DownsampleStrategy.DEFAULT;
        
        requestBuilder.apply(((RequestOptions) options.transform(new CenterCrop())).placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.colorUwMediaPickerImagePlaceHolder)))).into(thumbnailImageView);
        
        // selectImageView may be null for tiles without a selection icon, in which case the
        // selected state is not shown.
        if (selectImageView != null) {
            selectImageView.setActivated(mediaItem.isSelected());
        }
        // Each bind sets a fresh listener, replacing the one left over from the previously bound
        // item.
        itemView.setOnClickListener(new ClickListener(0, onMediaClickListener, this));
    }
}
