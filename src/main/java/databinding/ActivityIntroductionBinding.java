/*
 * Holds the introduction screen's root and its pager, which is typed as a plain View; getRoot
 * returns the stored root unchanged.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_introduction. "kind" is accepted and not used. */
public final class ActivityIntroductionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View viewPager;

    public ActivityIntroductionBinding(int kind, ConstraintLayout root, View viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
