/*
 * Intro page that inflates its layout, looks up three child views by hand and wraps them in a
 * FragmentIntroductionOneBinding. onCreateView sets binding, onViewCreated attaches a
 * MergedClickListener with code 2 to buttonAllow, and onDestroyView clears binding. The button
 * wiring depends on that order, because binding is null before onCreateView and after
 * onDestroyView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.slomo.lapse.R;

import databinding.FragmentIntroductionOneBinding;

public final class IntroductionOneFragment extends Fragment {

    /**
     * Holds a value only between onCreateView and onDestroyView; it is null at any other time.
     */
    public FragmentIntroductionOneBinding binding;

    public static final int PAGE_ONE_INDEX;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the destroyed view hierarchy is not held by the
        // fragment.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding was set in onCreateView, which runs before this method, so the button lookup
        // below finds it.
        super.onViewCreated(view, savedInstanceState);

        ((MaterialButton) binding.buttonAllow).setOnClickListener(new com.applovin.mediation.nativeAds.MergedClickListener(this, 2));
    }

    static {
        PAGE_ONE_INDEX = 0;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final var v = inflater.inflate(R.layout.fragment_introduction_one, container, false);

        // n always holds the id being looked up, so the exception below can name the view that is
        // missing.
        int n = R.id.buttonAllow;
        final var buttonAllow = ViewBindings.findChildViewById(v, n);

        if(buttonAllow != null) {
            n = R.id.textView;
            final var textView = ViewBindings.findChildViewById(v, n);

            if(textView != null) {
                n = R.id.textViewSlowMotion;
                final var textViewSlowMotion = ViewBindings.findChildViewById(v, n);

                if(textViewSlowMotion != null) {
                    binding = new FragmentIntroductionOneBinding((ConstraintLayout) v, (MaterialButton) buttonAllow, (AppCompatTextView) textView, (AppCompatTextView) textViewSlowMotion, 10);
                    return (ConstraintLayout) binding.root;
                }
            }
        }

        // Reached when any of the three lookups returns null; n still holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(n)));
    }
}
