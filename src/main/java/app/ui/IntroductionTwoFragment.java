/*
 * Second intro page, which asks for camera and microphone access. The constructor registers a
 * RequestMultiplePermissions launcher with a SharedCallback. onCreateView binds four views into a
 * BillingState, and onViewCreated attaches a MergedClickListener with code 3 to the button. When a
 * permission result arrives with request code 1, a PermissionRationaleDialog carrying the
 * permission_request text is shown if the result is incomplete or any permission was denied. Like
 * the first page, binding is valid only between onCreateView and onDestroyView.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.slomo.lapse.R;

import billing.BillingState;

public final class IntroductionTwoFragment extends Fragment {

    /**
     * Holds the root and the four child views from onCreateView; onDestroyView sets it back to
     * null.
     */
    public BillingState binding;
    public final ActivityResultLauncher permissionLauncher;

    public static final int PAGE_TWO_INDEX;

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    public final int requestCode = 1;

    /**
     * The request is treated as complete only when grantResults has exactly this many entries,
     * here two.
     */
    public final String[] permissions;

    static {
        PAGE_TWO_INDEX = 0;
    }

    /**
     * Tag under which the rationale dialog is added to the child fragment manager.
     */
    public final String dialogTag = "dialog";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Builds an alert dialog whose message is the "message" string from its arguments, with an OK
     * button handled by DialogOkListener code 1.
     */
    public static final class PermissionRationaleDialog extends androidx.fragment.app.DialogFragment {

        static {
            DIALOG_ID = 0;
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            final var alertDialogBuilder = new AlertDialog.Builder(requireActivity());
            // Throws if no arguments were set, so the dialog must be given a Bundle before it is
            // shown.
            final var bundleArguments = requireArguments();

            alertDialogBuilder.setMessage(bundleArguments.getString("message"));
            alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogOkListener(this, 1));

            return alertDialogBuilder.create();
        }

        public static final int DIALOG_ID;
    }

    public IntroductionTwoFragment() {
        permissions = new String[] {
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO"
        };

        // Registration happens in the constructor, while the fragment is still being created,
        // which the Activity Result API needs before the fragment starts.
        permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new androidx.core.view.inputmethod.SharedCallback(this, 6));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MaterialButton) binding.extra).setOnClickListener(new com.applovin.mediation.nativeAds.MergedClickListener(this, 3));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final var v = inflater.inflate(R.layout.fragment_introduction_two, container, false);

        // The button has the id buttonAllow but is stored as extra, which onViewCreated reads.
        int n = R.id.buttonAllow;
        final var extra = ViewBindings.findChildViewById(v, n);

        if(extra != null) {
            n = R.id.imageView;
            final var imageView = ViewBindings.findChildViewById(v, n);

            if(imageView != null) {
                n = R.id.textView;
                final var textView = ViewBindings.findChildViewById(v, n);

                if(textView != null) {
                    n = R.id.textViewSlowMotion;
                    final var textViewSlowMotion = ViewBindings.findChildViewById(v, n);

                    if(textViewSlowMotion != null) {
                        binding = new BillingState((ConstraintLayout) v, (MaterialButton) extra, (AppCompatImageView) imageView, (AppCompatTextView) textView, (AppCompatTextView) textViewSlowMotion, 11);
                        // The root layout is stored in the callback field of BillingState.
                        return (ConstraintLayout) binding.callback;
                    }
                }
            }
        }

        // Reached when any of the four lookups returns null; n names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(n)));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == this.requestCode) {

            // An incomplete result also counts as a refusal: an empty grantResults array has
            // length 0, which does not match 2, so the dialog is shown.
            if (grantResults.length != this.permissions.length) {
                String message = getString(R.string.permission_request);
                PermissionRationaleDialog dialog = new PermissionRationaleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                dialog.setArguments(bundle);
                // Return so that only one dialog is shown for this result.
                dialog.show(getChildFragmentManager(), dialogTag);
                return;
            }

            // Any denied permission shows the rationale dialog once.
            for (final int grantResult : grantResults) {
                // 0 means granted, so a denial value of -1 in any position shows the dialog.
                if (grantResult != 0) {
                    String message = getString(R.string.permission_request);
                    PermissionRationaleDialog dialog = new PermissionRationaleDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);
                    dialog.setArguments(bundle);
                    dialog.show(getChildFragmentManager(), dialogTag);
                    return;
                }
            }
        }
    }
}
