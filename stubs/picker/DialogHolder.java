// Stand-in for the media-picker library's reference to its picker dialog, handed to the long-press preview.
package picker;

import mediapicker.MediaPickerDialog;

/** Holds the picker dialog a grid cell belongs to. */
public final class DialogHolder {
    public final MediaPickerDialog dialog;

    public DialogHolder(MediaPickerDialog dialog) {
        this.dialog = dialog;
    }
}
