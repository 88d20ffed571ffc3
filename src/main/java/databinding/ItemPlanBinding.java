/*
 * Builds a binding for one plan row, either by inflating item_plan or from an existing row view.
 * bind looks up the four children in field order and stops at the first one that is absent, so the
 * exception names exactly that id. inflate always inflates detached and adds the row itself when
 * asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.slomo.lapse.R;

/**
 * View binding of layout item_plan (one subscription plan row): the price line, the trial line
 * (also the row's click target), the selected-plan check icon and the card whose background shows
 * the highlighted plan.
 */
public final class ItemPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout card;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatImageView selectedIcon;
    @NonNull
    public final AppCompatTextView trialText;

    public ItemPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatImageView selectedIcon,
            @NonNull AppCompatTextView trialText) {
        this.rootView = rootView;
        this.card = card;
        this.priceText = priceText;
        this.selectedIcon = selectedIcon;
        this.trialText = trialText;
    }

    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row itself rather than the parent, so bind
        // receives the LinearLayout it casts.
        View view = inflater.inflate(R.layout.item_plan, parent, false);
        if (attachToParent) {
            // Adding the row after inflation still gives it layout params built from parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemPlanBinding bind(@NonNull View view) {
        // missingId names the first required child that is absent.
        int missingId = R.id.card;
        // findChildViewById searches only the children of view, not view itself.
        LinearLayout card = ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(view, R.id.priceText);
            if (priceText != null) {
                missingId = R.id.selectedIcon;
                AppCompatImageView selectedIcon = ViewBindings.findChildViewById(view, R.id.selectedIcon);
                if (selectedIcon != null) {
                    missingId = R.id.trialText;
                    AppCompatTextView trialText = ViewBindings.findChildViewById(view, R.id.trialText);
                    if (trialText != null) {
                        // The cast needs the row's root to be a LinearLayout; any other root type
                        // throws ClassCastException.
                        return new ItemPlanBinding((LinearLayout) view, card, priceText, selectedIcon, trialText);
                    }
                }
            }
        }
        // Example: if card and priceText are found but selectedIcon is not, missingId holds
        // selectedIcon and the message ends with that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
