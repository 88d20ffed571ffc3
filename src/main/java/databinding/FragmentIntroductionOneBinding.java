/*
 * Holds the first introduction page's root, allow button and two texts, all as plain View
 * references; getRoot casts the root back.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_introduction_one. "kind" is accepted and not used. */
public final class FragmentIntroductionOneBinding implements ViewBinding {
    /**
     * Stored as View, but the cast in getRoot always holds, because the constructor accepts only a
     * ConstraintLayout.
     */
    public final View root;
    public final View buttonAllow;
    public final View textView;
    public final View textViewSlowMotion;

    public FragmentIntroductionOneBinding(ConstraintLayout root, View buttonAllow, View textView, View textViewSlowMotion, int kind) {
        this.root = root;
        this.buttonAllow = buttonAllow;
        this.textView = textView;
        this.textViewSlowMotion = textViewSlowMotion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root;
    }
}
