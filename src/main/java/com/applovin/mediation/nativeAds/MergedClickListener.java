package com.applovin.mediation.nativeAds;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.InstructionDialogFragment;
import app.ui.IntroductionOneFragment;
import app.ui.IntroductionTwoFragment;

import com.slomo.lapse.R;

/**
 * The app's click listeners merged into one class; kind picks the action. 1 closes the instruction
 * dialog, 2 turns the introduction to its second page, 3 asks for the camera and microphone
 * permissions.
 */
public final class MergedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MergedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((InstructionDialogFragment) target).dismiss();
                break;
            case 2: {
                IntroductionOneFragment fragment = (IntroductionOneFragment) target;
                ViewPager pager = fragment.requireActivity().findViewById(R.id.viewPager);
                pager.setCurrentItem(1);
                break;
            }
            default: {
                IntroductionTwoFragment fragment = (IntroductionTwoFragment) target;
                fragment.permissionLauncher.launch(fragment.permissions);
                break;
            }
        }
    }
}
