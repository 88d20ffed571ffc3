/*
 * Click handler for dialog buttons whose target type depends on kind. Kinds 0 and 1 close the
 * activity hosting a dialog fragment, and other kinds hand the click to NativeAdPresenter.a.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves.
    public final int kind;
    public final Object target;

    public DialogOkListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The cast relies on the caller pairing kind with the matching target type; a
                // mismatched target throws ClassCastException here.
                Fragment fragment = (Camera2VideoFragment.MessageDialogFragment) target;
                fragment.requireActivity().finish();
                return;
            }
            case 1: {
                Fragment fragment = (IntroductionTwoFragment.PermissionRationaleDialog) target;
                fragment.requireActivity().finish();
                return;
            }
            default:
                NativeAdPresenter.a((NativeAdPresenter) target, dialog, which);
                return;
        }
    }
}
