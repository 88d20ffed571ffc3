/*
 * Holds one recorded-video row's root, delete button, thumbnail and duration text as plain Views;
 * getRoot casts the root back to the ConstraintLayout the constructor required.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one itme_record_video row. "kind" is accepted and not used. */
public final class ItmeRecordVideoBinding implements ViewBinding {
    public final View root;
    /**
     * Callers must cast this field, imageView and textViewDuration to use members that belong to a
     * specific view type.
     */
    public final View buttonDelete;
    public final View imageView;
    public final View textViewDuration;

    public ItmeRecordVideoBinding(ConstraintLayout root, View buttonDelete, View imageView, View textViewDuration, int kind) {
        this.root = root;
        this.buttonDelete = buttonDelete;
        this.imageView = imageView;
        this.textViewDuration = textViewDuration;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root;
    }
}
