// Stand-in for Vungle's NativeAdPresenter: only its dialog-button step (Vungle is not served; no ad shows here).
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;
import android.util.Log;

public class NativeAdPresenter {
    /** The button last pressed in the presenter's dialog. */
    public int lastDialogButton;

    /** Records the pressed button and closes the dialog. */
    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
        presenter.lastDialogButton = which;
        Log.d("Vungle", "dialog button " + which);
        dialog.dismiss();
    }
}
