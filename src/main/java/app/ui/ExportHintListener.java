/*
 * Guide listener that, once the FPS hint is dismissed, shows the next spotlight, which points at
 * the fragment's recorded video button. HintDismissListener creates it only on the branch where
 * the FPS label is visible.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import hint.TooltipConfig;
import kotlin.jvm.internal.Intrinsics;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public final class ExportHintListener implements GuideListener {

    public final Camera2VideoFragment fragment;

    public ExportHintListener(Camera2VideoFragment camera2VideoFragment) {
        this.fragment = camera2VideoFragment;
    }

    @Override
    public final void onDismiss() {
        Camera2VideoFragment camera2VideoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(camera2VideoFragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the hint is dismissed.
        Context requireContext = camera2VideoFragment.requireContext();
        AppCompatImageView appCompatImageView = camera2VideoFragment.recordedVideoButton;
        TooltipConfig tooltipConfig = new TooltipConfig(1);
        GuideView spotlightView = new GuideView(requireContext, appCompatImageView);
        spotlightView.mGravity = 1;
        spotlightView.dismissType = 1;
        spotlightView.pointerType = 1;
        requireContext.getResources().getDisplayMetrics();
        spotlightView.setTitle(null);
        spotlightView.setContentText("Private library of your recorded video");
        // Hands the next dismissal to TooltipConfig(1); the other path in HintDismissListener
        // passes 0 for the same hint.
        spotlightView.mGuideListener = tooltipConfig;
        spotlightView.show();
    }
}
