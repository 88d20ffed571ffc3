package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout dialog_instruction: the root and its close button. The leading kind number is
 * accepted and not used.
 */
public final class DialogInstructionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final View closeButton;

    public DialogInstructionBinding(int kind, @NonNull ConstraintLayout root, @NonNull View closeButton) {
        this.root = root;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
