/*
 * Full-screen, non-cancelable dialog fragment that shows the instruction layout with a close
 * button. onCreateView inflates the layout and builds the binding, and onViewCreated then wires
 * the close button through that binding. onStart restyles the dialog window each time the fragment
 * starts.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.slomo.lapse.R;

import databinding.DialogInstructionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InstructionDialogFragment extends DialogFragment {
    public static final int DEFAULT_ID = 0;
    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle calls afterwards
     * with the returned view.
     */
    public DialogInstructionBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_instruction, viewGroup, false);
        // buttonClose is the only child looked up; if the layout lacks it, the
        // NullPointerException below names the missing resource.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.buttonClose);
        if (appCompatImageButton != null) {
            // The cast holds only while the layout's root element is a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new DialogInstructionBinding(27, constraintLayout, appCompatImageButton);
            return this.binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.buttonClose)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside touches no longer dismiss the dialog.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            window = dialog2.getWindow();
        } else {
            window = null;
        }
        // Throws NullPointerException when there is no dialog or window, for example when the
        // fragment is shown embedded instead of as a dialog.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            // -1 is MATCH_PARENT for both width and height, so together with the transparent
            // background only the layout's own content shows.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogInstructionBinding dialogInstructionBinding = this.binding;
        Intrinsics.checkNotNull(dialogInstructionBinding);
        ((AppCompatImageButton) dialogInstructionBinding.closeButton).setOnClickListener(new com.applovin.mediation.nativeAds.MergedClickListener(this, 1));
    }
}
