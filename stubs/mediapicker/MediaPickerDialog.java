// Stand-in for the media-picker library's picker dialog (UwMediaPicker): a grid of the device's media from MediaStore.
package mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.slomo.lapse.R;

import gallery.ui.GalleryItemViewHolder;
import gallery.ui.ImageItemViewHolder;
import gallery.ui.ItemLongClickListener;
import gallery.ui.VideoItemViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import mediamodel.MediaItem;
import picker.DialogHolder;
import preview.ImagePreviewDialog;
import settings.MediaPickerSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists the device's images and/or videos (newest first, by the settings' gallery mode) in a grid
 * of the gallery view holders. A tap chooses an item; when one item may be chosen it is handed to
 * {@link #getCallback()} at once, otherwise taps mark items and "Done" hands them over. The
 * callback gets a list of {@link media.MediaItem}; then the dialog closes. A long press on an
 * image opens {@link #previewDialog}.
 */
public class MediaPickerDialog extends DialogFragment implements OnPositionClickListener {
    public static final String KEY_SETTINGS = "KEY_SETTINGS";

    public final Lazy<ImagePreviewDialog> previewDialog = LazyKt.lazy(ImagePreviewDialog::new);

    private Function1<? super List<media.MediaItem>, ?> callback;
    private MediaPickerSettings settings;
    private final List<MediaItem> items = new ArrayList<>();
    private final List<MediaItem> selected = new ArrayList<>();
    /** When each listed item was added, for merging images and videos by date. */
    private final Map<MediaItem, Long> dates = new HashMap<>();
    private MediaAdapter adapter;
    private TextView doneView;

    public Function1<? super List<media.MediaItem>, ?> getCallback() {
        return callback;
    }

    public void setCallback(Function1<? super List<media.MediaItem>, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        settings = arguments == null ? null : arguments.getParcelable(KEY_SETTINGS);
        if (settings == null) {
            settings = new MediaPickerSettings(MediaPickerSettings.GALLERY_IMAGES_AND_VIDEOS, null, 3,
                    true, false, 1280f, 720f, android.graphics.Bitmap.CompressFormat.JPEG, 85, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        int pad = dp(16);
        header.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(settings.galleryMode == MediaPickerSettings.GALLERY_VIDEOS ? "Select a video"
                : settings.galleryMode == MediaPickerSettings.GALLERY_IMAGES ? "Select an image" : "Select media");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        doneView = new TextView(context);
        doneView.setText("Done");
        doneView.setTextColor(Color.BLACK);
        doneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        doneView.setVisibility(View.GONE);
        doneView.setOnClickListener(v -> deliver(new ArrayList<>(selected)));
        header.addView(doneView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        loadMedia(context);
        if (items.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText(settings.galleryMode == MediaPickerSettings.GALLERY_VIDEOS ? "No videos found" : "No media found");
            empty.setTextColor(Color.DKGRAY);
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            int columns = Math.max(1, settings.gridColumnCount);
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
            adapter = new MediaAdapter(context.getResources().getDisplayMetrics().widthPixels / columns);
            recyclerView.setAdapter(adapter);
            root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onPositionClick(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        MediaItem item = items.get(position);
        Integer max = settings.maxSelectableMediaCount;
        if (max != null && max == 1) {
            List<MediaItem> one = new ArrayList<>();
            one.add(item);
            deliver(one);
            return;
        }
        if (item.isSelected()) {
            item.setSelected(false);
            selected.remove(item);
        } else if (max == null || selected.size() < max) {
            item.setSelected(true);
            selected.add(item);
        }
        doneView.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    private void deliver(List<MediaItem> chosen) {
        if (chosen.isEmpty()) {
            return;
        }
        List<media.MediaItem> result = new ArrayList<>();
        for (MediaItem item : chosen) {
            // Each chosen file is handed over with only its listed path and type. The library
            // compresses chosen images first when its settings enable compression, and its
            // callback then gets the compressed file's path; this stub never compresses.
            result.add(new media.MediaItem(item.path, item.type));
        }
        Function1<? super List<media.MediaItem>, ?> listener = callback;
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.invoke(result);
        }
    }

    /** Reads the media store: videos, images or both by the gallery mode, newest first. */
    private void loadMedia(Context context) {
        items.clear();
        dates.clear();
        int mode = settings.galleryMode;
        if (mode != MediaPickerSettings.GALLERY_IMAGES) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media.MediaItem.TYPE_VIDEO);
        }
        if (mode != MediaPickerSettings.GALLERY_VIDEOS) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.MediaItem.TYPE_IMAGE);
        }
        if (mode == MediaPickerSettings.GALLERY_IMAGES_AND_VIDEOS) {
            // Both lists were read newest first; merge them by date.
            items.sort((a, b) -> Long.compare(dates.get(b), dates.get(a)));
        }
    }

    private void query(Context context, Uri collection, int type) {
        String[] projection = type == media.MediaItem.TYPE_VIDEO
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                        MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                        MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
            while (cursor.moveToNext()) {
                String path = dataIndex < 0 ? null : cursor.getString(dataIndex);
                if (path == null) {
                    continue;
                }
                long size = sizeIndex < 0 ? 0 : cursor.getLong(sizeIndex);
                long duration = durationIndex < 0 ? 0 : cursor.getLong(durationIndex);
                MediaItem item = new MediaItem(path, type, duration, size);
                dates.put(item, dateIndex < 0 ? 0 : cursor.getLong(dateIndex));
                items.add(item);
            }
        } catch (SecurityException e) {
            // No read permission: the grid stays empty.
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    static String formatSize(long bytes) {
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /** Grid of image and video cells built on the gallery view holders. */
    private final class MediaAdapter extends RecyclerView.Adapter<GalleryItemViewHolder> {
        private final int itemWidth;

        MediaAdapter(int itemWidth) {
            this.itemWidth = itemWidth;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @NonNull
        @Override
        public GalleryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == media.MediaItem.TYPE_VIDEO) {
                return new VideoItemViewHolder(inflater.inflate(R.layout.item_gallery_video, parent, false));
            }
            return new ImageItemViewHolder(inflater.inflate(R.layout.item_gallery_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryItemViewHolder holder, int position) {
            MediaItem item = items.get(position);
            if (holder instanceof VideoItemViewHolder) {
                VideoItemViewHolder video = (VideoItemViewHolder) holder;
                holder.bind(item, itemWidth, MediaPickerDialog.this, video.thumbnailView, video.selectedView);
                video.durationView.setText(formatDuration(item.durationMs));
                video.sizeView.setText(formatSize(item.size));
            } else {
                ImageItemViewHolder image = (ImageItemViewHolder) holder;
                holder.bind(item, itemWidth, MediaPickerDialog.this, image.thumbnailView, image.selectedView);
                holder.itemView.setOnLongClickListener(
                        new ItemLongClickListener(new DialogHolder(MediaPickerDialog.this), item));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
