// Stand-in for the media-picker library's gallery model: one file found in MediaStore.
package mediamodel;

/** A file of the device's media store as the picker lists it. */
public class MediaFile {
    public final String path;
    /** {@link media.MediaItem#TYPE_IMAGE} or {@link media.MediaItem#TYPE_VIDEO}. */
    public final int type;
    /** Length in milliseconds (0 for images). */
    public final long durationMs;
    /** Size in bytes. */
    public final long size;

    public MediaFile(String path, int type, long durationMs, long size) {
        this.path = path;
        this.type = type;
        this.durationMs = durationMs;
        this.size = size;
    }
}
