// Stand-in for the media-picker library's grid click listener.
package mediapicker;

/** Told the adapter position of a tapped grid cell. */
public interface OnPositionClickListener {
    void onPositionClick(int position);
}
