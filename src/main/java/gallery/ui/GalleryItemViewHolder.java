package gallery.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.o_2;
import com.bumptech.glide.q_2;
import com.slomo.lapse.R;

import imagetransform.ImageTransformation;
import imagetransform.SamplingStrategies;
import imagetransform.SamplingStrategy;

import mediamodel.MediaItem;

import mediapicker.OnPositionClickListener;

import requestoptions.BaseImageOptions;
import requestoptions.ImageRequestOptions;

import utils.CollectionUtils;

/**
 * Shared binding for image and video cells. Each subclass supplies its own thumbnail and selection
 * views.
 */
public abstract class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    protected GalleryItemViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(MediaItem mediaItem, int itemWidth, OnPositionClickListener onMediaClickListener, ImageView thumbnailImageView, ImageView selectImageView) {
        // The cell is square: both sides equal itemWidth, and the image is requested at the same
        // size. For example, 360 gives a 360×360 load.
        thumbnailImageView.getLayoutParams().height = itemWidth;
        thumbnailImageView.getLayoutParams().width = itemWidth;

        q_2 requestManager = com.bumptech.glide.b_2.e(itemView);
        String path = mediaItem.getPath();
        // A null path passes null to the request builder instead of a parsed Uri.
        o_2 requestBuilder = requestManager.j(path == null ? null : CollectionUtils.parseUri(path));
        
        BaseImageOptions options = (ImageRequestOptions) new ImageRequestOptions().withSize(itemWidth, itemWidth);
        options.getClass();
        SamplingStrategy locationStrategy = SamplingStrategies.DEFAULT;
        
        requestBuilder.v(((ImageRequestOptions) options.transform(new ImageTransformation())).placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.colorUwMediaPickerImagePlaceHolder)))).y(thumbnailImageView);
        
        // selectImageView is optional. Without it, selection state is not shown.
        if (selectImageView != null) {
            selectImageView.setActivated(mediaItem.isSelected());
        }
        // A new listener is set on every bind, so a recycled view never keeps the previous item's
        // callback.
        itemView.setOnClickListener(new ClickListener(0, onMediaClickListener, this));
    }
}
