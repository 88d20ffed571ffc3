/*
 * Guide listener that picks the spotlight to show after the dismissed one, based on whether the
 * fragment's FPS label textViewLow is visible. If the label is visible, an FPS hint anchored to
 * rangePicker is shown and chained to ExportHintListener, which later shows the recorded-video
 * hint with TooltipConfig(1). Otherwise the recorded-video hint is shown directly with
 * TooltipConfig(0). Either way, the user ends on the recorded-video hint.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.slider.Slider;

import databinding.FragmentCamera2VideoBinding;
import hint.TooltipConfig;
import kotlin.jvm.internal.Intrinsics;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public final class HintDismissListener implements GuideListener {

    public final Camera2VideoFragment fragment;

    public HintDismissListener(Camera2VideoFragment camera2VideoFragment) {
        this.fragment = camera2VideoFragment;
    }

    @Override
    public final void onDismiss() {
        Camera2VideoFragment camera2VideoFragment = this.fragment;
        FragmentCamera2VideoBinding fragmentCamera2VideoBinding = camera2VideoFragment.binding;
        // checkNotNull throws NullPointerException when the fragment's binding is null at
        // dismissal time.
        Intrinsics.checkNotNull(fragmentCamera2VideoBinding);
        // The FPS hint is only shown while the FPS label is visible
        if (fragmentCamera2VideoBinding.textViewLow.getVisibility() == View.VISIBLE) {
            Context requireContext = camera2VideoFragment.requireContext();
            Slider slider = camera2VideoFragment.rangePicker;
            ExportHintListener exportHintListener = new ExportHintListener(camera2VideoFragment);
            GuideView spotlightView = new GuideView(requireContext, slider);
            spotlightView.mGravity = 1;
            spotlightView.dismissType = 1;
            spotlightView.pointerType = 1;
            requireContext.getResources().getDisplayMetrics();
            spotlightView.setTitle(null);
            spotlightView.setContentText("Change your video FPS");
            // Chaining through ExportHintListener holds back the recorded-video hint until this
            // FPS hint is dismissed.
            spotlightView.mGuideListener = exportHintListener;
            spotlightView.show();
            return;
        }
        Context requireContext2 = camera2VideoFragment.requireContext();
        AppCompatImageView appCompatImageView = camera2VideoFragment.recordedVideoButton;
        TooltipConfig tooltipConfig = new TooltipConfig(0);
        GuideView spotlightView2 = new GuideView(requireContext2, appCompatImageView);
        spotlightView2.mGravity = 1;
        spotlightView2.dismissType = 1;
        spotlightView2.pointerType = 1;
        requireContext2.getResources().getDisplayMetrics();
        spotlightView2.setTitle(null);
        spotlightView2.setContentText("Private library of your recorded video");
        // The argument 0 here, against 1 in ExportHintListener, is the only difference between the
        // two recorded-video hints.
        spotlightView2.mGuideListener = tooltipConfig;
        spotlightView2.show();
    }
}
