/*
 * RecyclerView adapter that shows video files as rows, each with a rounded thumbnail, an mm:ss
 * duration and a delete button. onCreateViewHolder inflates a row and wraps its three required
 * views in a binding held by a VideoViewHolder. onBindViewHolder fills that row for the file at
 * the given position. Clicks on the thumbnail and the delete button go through
 * VideoItemClickListener to the listener given to the constructor. The items list is kept as
 * passed, and its size is the item count.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.slomo.lapse.R;

import databinding.ItmeRecordVideoBinding;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public final List items;
    public final ItemClickListener listener;
    public final DecimalFormat durationFormat;

    public VideoListAdapter(List items, VideoListClickListener listener) {
        this.items = items;
        this.listener = listener;
        // The 00 pattern pads each field to two digits, so 5 formats as 05 and 12 stays 12.
        this.durationFormat = new DecimalFormat("00");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_record_video, parent, false);
        // missingId is advanced before each lookup, so when a child is absent it names that child;
        // for example, a missing imageView makes the exception name R.id.imageView.
        int missingId = R.id.buttonDelete;
        AppCompatImageButton buttonDelete = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.buttonDelete);
        if (buttonDelete != null) {
            missingId = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                missingId = R.id.textViewDuration;
                AppCompatTextView textViewDuration = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewDuration);
                if (textViewDuration != null) {
                    ItmeRecordVideoBinding binding =
                            new ItmeRecordVideoBinding((ConstraintLayout) view, buttonDelete, imageView, textViewDuration, 11);
                    return new VideoViewHolder(this, binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout that lacks any of the three views fails when the row is created rather than
        // when it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        String videoPath = ((File) items.get(position)).getPath();

        RequestOptions requestOptions = new RequestOptions().transform(
                new CenterCrop(),
                new RoundedCorners(
                        (int) (5 * Resources.getSystem().getDisplayMetrics().density)
                )
        );

        View itemView = holder.itemView;
        // Only files of at least 1024 bytes get a thumbnail, a duration and click listeners: a
        // 900-byte file gives 900 / 1024 = 0 and takes the else branch.
        if (Integer.parseInt(String.valueOf(new File(videoPath).length() / 1024)) > 0) {
            ItmeRecordVideoBinding binding = holder.binding;
            VideoListAdapter adapter = holder.adapter;
            ((AppCompatImageButton) binding.buttonDelete).setOnClickListener(new VideoItemClickListener(adapter, holder, 0));
            ((AppCompatImageView) binding.imageView).setOnClickListener(new VideoItemClickListener(adapter, holder, 1));
            AppCompatImageView imageView = (AppCompatImageView) binding.imageView;
            Context con = itemView.getContext();
            // Glide loads a frame from the video path into the thumbnail asynchronously.
            Glide.with(con).load(videoPath).apply(requestOptions).into(imageView);
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A duration of 125400 ms becomes 125 s. Multiplying and dividing by 100
                    // leaves 125, which gives min 2 and sec 5, shown as 02:05.
                    long timeInSeconds = Long.parseLong(time) / 1000;
                    long berccf = timeInSeconds * 100;
                    long fullbercef = berccf / 100;
                    // The modulo by 3600 drops whole hours, so 3725 s also shows as 02:05.
                    int min = (int) (fullbercef % 3600 / 60);
                    int sec = (int) (fullbercef % 60);

                    TextView durationTextView = (AppCompatTextView) binding.textViewDuration;
                    if (durationTextView != null) {
                        durationTextView.setText(adapter.durationFormat.format(Integer.valueOf(min)) + ":"
                                + adapter.durationFormat.format(Integer.valueOf(sec)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Releasing in finally frees the retriever whether or not reading the metadata
                    // failed.
                    retriever.release();
                }
            } catch (NullPointerException | java.io.IOException e) {
                // Catches a NullPointerException from creating or releasing the retriever, or the
                // IOException release() may throw.
                Log.i("error", "myvideoadapter " + e.getMessage());
            }
        } else {
            // A reused row drops the listeners, thumbnail and duration of the video it showed.
            ItmeRecordVideoBinding binding = holder.binding;
            binding.buttonDelete.setOnClickListener(null);
            binding.imageView.setOnClickListener(null);
            Glide.with(itemView.getContext()).clear(binding.imageView);
            ((AppCompatTextView) binding.textViewDuration).setText("00:00");
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
