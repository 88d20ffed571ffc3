// Stand-in for the media-picker library's gallery model with its selection mark (what a grid cell binds).
package mediamodel;

/** A listed file plus whether the user has selected it. */
public class MediaItem extends MediaFile {
    private boolean selected;

    public MediaItem(String path, int type, long durationMs, long size) {
        super(path, type, durationMs, size);
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
