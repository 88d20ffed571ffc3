// Stand-in for the media-picker library's settings model (UwMediaPicker settings), passed to the picker as "KEY_SETTINGS".
package settings;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** What the picker lists and how many items may be chosen. */
public final class MediaPickerSettings implements Parcelable {
    /** Gallery modes: images only, images and videos, videos only. */
    public static final int GALLERY_IMAGES = 0;
    public static final int GALLERY_IMAGES_AND_VIDEOS = 1;
    public static final int GALLERY_VIDEOS = 2;

    public final int galleryMode;
    /** At most this many items; null for no limit. */
    public final Integer maxSelectableMediaCount;
    public final int gridColumnCount;
    public final boolean lightStatusBar;
    public final boolean imageCompressionEnabled;
    public final float compressionMaxWidth;
    public final float compressionMaxHeight;
    public final Bitmap.CompressFormat compressFormat;
    public final int compressionQuality;
    public final String compressedFileDestinationPath;

    public MediaPickerSettings(int galleryMode, Integer maxSelectableMediaCount, int gridColumnCount,
            boolean lightStatusBar, boolean imageCompressionEnabled, float compressionMaxWidth,
            float compressionMaxHeight, Bitmap.CompressFormat compressFormat, int compressionQuality,
            String compressedFileDestinationPath) {
        this.galleryMode = galleryMode;
        this.maxSelectableMediaCount = maxSelectableMediaCount;
        this.gridColumnCount = gridColumnCount;
        this.lightStatusBar = lightStatusBar;
        this.imageCompressionEnabled = imageCompressionEnabled;
        this.compressionMaxWidth = compressionMaxWidth;
        this.compressionMaxHeight = compressionMaxHeight;
        this.compressFormat = compressFormat;
        this.compressionQuality = compressionQuality;
        this.compressedFileDestinationPath = compressedFileDestinationPath;
    }

    private MediaPickerSettings(Parcel in) {
        galleryMode = in.readInt();
        maxSelectableMediaCount = in.readInt() == 1 ? in.readInt() : null;
        gridColumnCount = in.readInt();
        lightStatusBar = in.readInt() != 0;
        imageCompressionEnabled = in.readInt() != 0;
        compressionMaxWidth = in.readFloat();
        compressionMaxHeight = in.readFloat();
        compressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        compressionQuality = in.readInt();
        compressedFileDestinationPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(galleryMode);
        if (maxSelectableMediaCount == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(maxSelectableMediaCount);
        }
        dest.writeInt(gridColumnCount);
        dest.writeInt(lightStatusBar ? 1 : 0);
        dest.writeInt(imageCompressionEnabled ? 1 : 0);
        dest.writeFloat(compressionMaxWidth);
        dest.writeFloat(compressionMaxHeight);
        dest.writeString(compressFormat.name());
        dest.writeInt(compressionQuality);
        dest.writeString(compressedFileDestinationPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaPickerSettings> CREATOR = new Creator<MediaPickerSettings>() {
        @Override
        public MediaPickerSettings createFromParcel(Parcel in) {
            return new MediaPickerSettings(in);
        }

        @Override
        public MediaPickerSettings[] newArray(int size) {
            return new MediaPickerSettings[size];
        }
    };
}
