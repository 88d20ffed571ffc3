/*
 * Holds the subscription page's views and a layout number, and hands the root out through getRoot.
 * The constructor stores each argument unchanged and does no lookup or null check. Callers
 * therefore depend on the parameter order, which matches the field order with kind last.
 */
package databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_sales_page (the subscription page). SalesPageFragment looks the
 * views up itself (in id order) and hands them to this constructor; closeButton is view
 * buttonClose and subscribeButton is view buttonSubscrribe, the other fields carry their view ids'
 * names.
 */
public final class DialogSalesPageBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * closeButton is an image view and subscribeButton a button, unlike their text-view
     * neighbours, so each exposes only its own type's members.
     */
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatButton subscribeButton;
    /**
     * Only the list view is held; the binding sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView textViewFirst;
    @NonNull
    public final AppCompatTextView textViewFreeLabel;
    @NonNull
    public final AppCompatTextView textViewPaymentAutomatic;
    @NonNull
    public final AppCompatTextView textViewPrivacyPolicy;
    @NonNull
    public final AppCompatTextView textViewRestorePurchase;
    @NonNull
    public final AppCompatTextView textViewSecond;
    @NonNull
    public final AppCompatTextView textViewTermsService;
    /**
     * A framework VideoView, separate from the ExoPlayer views used on the editor screen.
     */
    @NonNull
    public final VideoView videoView;
    /**
     * Both dividers are typed as plain View, so only View members can be used on them without a
     * cast.
     */
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;
    /** Which layout this binding was made for; the sales page passes 1. */
    public final int kind;

    /**
     * Same-typed neighbours such as the eight text views can be swapped by a caller without any
     * error here, because nothing checks which view is which.
     */
    public DialogSalesPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatButton subscribeButton, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textViewFirst, @NonNull AppCompatTextView textViewFreeLabel,
            @NonNull AppCompatTextView textViewPaymentAutomatic, @NonNull AppCompatTextView textViewPrivacyPolicy,
            @NonNull AppCompatTextView textViewRestorePurchase, @NonNull AppCompatTextView textViewSecond,
            @NonNull AppCompatTextView textViewTermsService, @NonNull VideoView videoView,
            @NonNull View viewDivider1, @NonNull View viewDivider2, int kind) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
        this.recyclerView = recyclerView;
        this.textViewFirst = textViewFirst;
        this.textViewFreeLabel = textViewFreeLabel;
        this.textViewPaymentAutomatic = textViewPaymentAutomatic;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewRestorePurchase = textViewRestorePurchase;
        this.textViewSecond = textViewSecond;
        this.textViewTermsService = textViewTermsService;
        this.videoView = videoView;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.kind = kind;
    }

    /**
     * The only accessor for rootView, which is the view a dialog would set as its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
