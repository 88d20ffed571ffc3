/*
 * Supplies a pager with two intro pages, building a fresh fragment each time a page is requested.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;

public final class IntroPagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public int getCount() {
        // Must agree with getItem, where position 0 gives the first page and every other position
        // gives the second.
        return 2;
    }

    @Override
    public Fragment getItem(final int position) {

        if(position == 0) {
            return new IntroductionOneFragment();
        } else {
            return new IntroductionTwoFragment();
        }
    }

    /**
     * The lifecycle argument is accepted but not used; only the fragment manager reaches the
     * superclass.
     */
    public IntroPagerAdapter(final FragmentManager fm, final Lifecycle lf) {
        super(fm);
    }
}
