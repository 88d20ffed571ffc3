package app.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

import databinding.FragmentCamera2VideoBinding;
import hint.TooltipConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the previous hint closes. If the FPS label is showing, it spotlights the FPS slider
 * and chains ExportHintListener for the next dismiss. Otherwise it goes straight to the
 * recorded-video hint.
 */
public final class HintDismissListener implements oa.a_2 {

    public final Camera2VideoFragment fragment;

    public HintDismissListener(Camera2VideoFragment camera2VideoFragment) {
        this.fragment = camera2VideoFragment;
    }

    @Override
    public final void onDismiss() {
        Camera2VideoFragment camera2VideoFragment = this.fragment;
        FragmentCamera2VideoBinding fragmentCamera2VideoBinding = camera2VideoFragment.binding;
        Intrinsics.checkNotNull(fragmentCamera2VideoBinding);
        // The FPS hint is only shown while the FPS label is visible
        if (((AppCompatTextView) fragmentCamera2VideoBinding.textViewLow).getVisibility() == 0) {
            Context requireContext = camera2VideoFragment.requireContext();
            Slider slider = camera2VideoFragment.rangePicker;
            ExportHintListener exportHintListener = new ExportHintListener(camera2VideoFragment);
            na.e spotlightView = new na.e(requireContext, slider);
            spotlightView.C = 1;
            spotlightView.D = 1;
            spotlightView.E = 1;
            requireContext.getResources().getDisplayMetrics();
            spotlightView.setTitle(null);
            spotlightView.setContentText("Change your video FPS");
            spotlightView.A = exportHintListener;
            spotlightView.e();
            return;
        }
        Context requireContext2 = camera2VideoFragment.requireContext();
        AppCompatImageView appCompatImageView = camera2VideoFragment.recordedVideoButton;
        // Both routes end on the same recorded-video hint and differ only in the TooltipConfig
        // argument: 0 here, 1 after the FPS step.
        TooltipConfig tooltipConfig = new TooltipConfig(0);
        na.e spotlightView2 = new na.e(requireContext2, appCompatImageView);
        spotlightView2.C = 1;
        spotlightView2.D = 1;
        spotlightView2.E = 1;
        requireContext2.getResources().getDisplayMetrics();
        spotlightView2.setTitle(null);
        spotlightView2.setContentText("Private library of your recorded video");
        spotlightView2.A = tooltipConfig;
        spotlightView2.e();
    }
}
