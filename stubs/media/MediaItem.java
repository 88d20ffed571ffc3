// Stand-in for the media-picker library's result model (UwMediaPicker media model): one chosen file.
package media;

/** A chosen image or video: its file path and its type. */
public final class MediaItem {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    private final String path;
    private final int type;

    public MediaItem(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "MediaItem(path=" + path + ", type=" + type + ")";
    }
}
