/*
 * Full-screen progress dialog whose layout must contain a Lottie animation view with id
 * animationView. onCreateView only checks that this view exists and returns the inflated root.
 * onStart then makes the dialog window transparent and stretches it to fill the screen.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.slomo.lapse.R;

public final class ProgressDialogFragment extends DialogFragment {
    public static ProgressDialogFragment instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_progress_view, container, false);
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, R.id.animationView);
        // A layout without the animation view fails at once with that view's resource name.
        if (animationView == null) {
            String resourceName = view.getResources().getResourceName(R.id.animationView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (ConstraintLayout) view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                // -1 is MATCH_PARENT, for both width and height.
                window1.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }


}
