/*
 * On a long press, opens the picker dialog's image preview for one media file. It parses the
 * file's path into a Uri, shows the preview dialog on the picker's parent fragment manager, and
 * then sets the preview's imageUri. It does nothing when the dialog holder is null. It always
 * returns false, so the long click is not reported as consumed.
 */
package gallery.ui;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import mediamodel.MediaFile;

import picker.DialogHolder;
import mediapicker.MediaPickerDialog;

import preview.ImagePreviewDialog;

import utils.UriUtils;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaFile item;
    public final DialogHolder dialogHolder;

    public ItemLongClickListener(DialogHolder dialogHolder, MediaFile item) {
        this.dialogHolder = dialogHolder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaFile mediaItem = this.item;

        Intrinsics.checkNotNullParameter(mediaItem, "$item");
        DialogHolder holder = this.dialogHolder;

        
        if (holder != null) {
            MediaPickerDialog pickerDialog = holder.dialog;
            ImagePreviewDialog previewDialog = (ImagePreviewDialog) pickerDialog.previewDialog.getValue();
            
            FragmentManager fragmentManager = pickerDialog.getParentFragmentManager();
            
            String path = mediaItem.path;
            Uri imageUri = path == null ? null : UriUtils.parseUri(path);
            
            if (fragmentManager == null) {
                previewDialog.getClass();
            } else {
                previewDialog.show(fragmentManager, "ImagePreviewDialogTag");
                // imageUri is assigned only after show is called. A null path leaves imageUri
                // null.
                previewDialog.imageUri = imageUri;
            }
        }
        return false;
    }
}
