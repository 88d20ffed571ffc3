/*
 * A subscription sales dialog that plays a looping video, takes its texts and close behaviour from
 * Firebase Remote Config, and drives Google Play Billing through a BillingState. onViewCreated
 * puts the configured product IDs into billingState.extra, shows a shared progress dialog and
 * starts the billing connection. Clicks then open a web page, restore premium, or launch the
 * purchase flow for the SKU at selectedPosition in skuList. Premium status lives in
 * AppPreferences: isPremiumUser reads it, while the restore click and PurchaseUpdateListener write
 * it. The view binding exists only between onCreateView and onDestroyView.
 */
package app.subscription;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import billing.BillingState;

import databinding.DialogSalesPageBinding;


import com.android.billingclient.api.SkuDetails;
import com.safedk.android.utils.Logger;
import com.slomo.lapse.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.graphics.TypedProvider;

import java.util.ArrayList;
import java.util.Iterator;

import preferences.AppPreferences;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.ui.Dialogs;
import app.ui.ProgressDialogFragment;


public final class SalesPageFragment extends DialogFragment implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Assigned in onViewCreated; every member that reads it throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public AppPreferences appPreference;
    /**
     * A fresh instance is created in each onViewCreated; the subscribe click requires it to be
     * non-null.
     */
    public BillingState billingHelper;
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through
     * checkNotNull, which throws outside that window.
     */
    public DialogSalesPageBinding binding;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Read by the restore click: true grants premium without contacting billing.
     */
    public boolean restorePending;
    public ProductConfig productConfig;
    /**
     * Stays -1 when no header title piece is non-empty; otherwise holds the index of the last
     * non-empty piece.
     */
    public int highlightIndex = -1;
    /**
     * Indexed by selectedPosition on a subscribe click, so it must hold a SkuDetails at that index
     * for the purchase flow to start.
     */
    public final ArrayList skuList = new ArrayList();
    /**
     * Written by SelectedPositionListener when a list item is clicked; the initial 0 selects the
     * first SKU.
     */
    public int selectedPosition = 0;

    /**
     * Shows or hides one shared ProgressDialogFragment, which is created lazily on first use.
     * Hiding calls dismissAllowingStateLoss on that shared instance.
     */
    public static void toggleLoadingDialog(SalesPageFragment salesPageFragment, boolean z) {
        Integer num = INITIAL_INDEX;
        salesPageFragment.getClass();
        Intrinsics.checkNotNull(num);
        num.intValue();
        if (ProgressDialogFragment.instance == null) {
            ProgressDialogFragment.instance = new ProgressDialogFragment();
        }
        DialogFragment progressDialogFragment = ProgressDialogFragment.instance;
        if (z) {
            Intrinsics.checkNotNull(progressDialogFragment);
            String simpleName = ProgressDialogFragment.class.getSimpleName();
            FragmentManager childFragmentManager = salesPageFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            // Showing is skipped when a fragment with this tag is already in the child fragment
            // manager, so the same instance is never added twice.
            if ((childFragmentManager.findFragmentByTag(simpleName) != null ? (char) 1 : (char) 0) == 0) {
                progressDialogFragment.show(salesPageFragment.getChildFragmentManager(), ProgressDialogFragment.class.getSimpleName());
                return;
            }
            return;
        }
        if (z) {
            return;
        }
        Intrinsics.checkNotNull(progressDialogFragment);
        progressDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Returns true when the stored premium flag in AppPreferences is set, and otherwise returns
     * the remote config value "sm_convertToPro". That value alone can therefore make any user
     * count as premium. appPreference must already be assigned.
     */
    public final boolean isPremiumUser() {
        AppPreferences appPreferences = this.appPreference;
        if (appPreferences != null) {
            return AppPreferences.isPremium(false) ? true : FirebaseRemoteConfig.getInstance().getBoolean("sm_convertToPro");
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
        throw null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        String str;
        Intrinsics.checkNotNull(view);
        int id = view.getId();
        // Closing uses dismissAllowingStateLoss, so it also works after the activity's state has
        // been saved.
        if (id == R.id.buttonClose) {
            dismissAllowingStateLoss();
            return;
        }
        // The privacy-policy and terms clicks both build a VIEW intent, and that intent is started
        // at the end of this method.
        if (id == R.id.textViewPrivacyPolicy) {
            intent = new Intent("android.intent.action.VIEW");
            str = "https://www.app-maker.example/privacy-policy";
        } else {
            if (id != R.id.textViewTermsService) {
                if (id == R.id.textViewRestorePurchase) {
                    // A user who already counts as premium only sees an alert; neither restore nor
                    // billing runs.
                    if (isPremiumUser()) {
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        String string = getString(R.string.you_are_subscribe);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Dialogs.showAlert(requireContext, string);
                        return;
                    }
                    // A pending restore sets premium, closes the page and then shows the success
                    // alert.
                    if (this.restorePending) {
                        AppPreferences appPreferences = this.appPreference;
                        if (appPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                            throw null;
                        }
                        AppPreferences.setPremium(true);
                        dismissAllowingStateLoss();
                        Context requireContext2 = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        String string2 = getString(R.string.restore_sucessfull);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        Dialogs.showAlert(requireContext2, string2);
                        return;
                    }
                    AppPreferences appPreferences2 = this.appPreference;
                    if (appPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                        throw null;
                    }
                    // With nothing pending, the premium flag is explicitly cleared before the user
                    // is told there is nothing to restore.
                    AppPreferences.setPremium(false);
                    Context requireContext3 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    String string3 = getString(R.string.no_purchase_for_restore);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    Dialogs.showAlert(requireContext3, string3);
                    return;
                }
                if (id == R.id.buttonSubscrribe) {
                    // Any exception in this block is logged and swallowed, so no purchase flow
                    // starts. One example is skuList having no entry at selectedPosition, such as
                    // an empty list with position 0.
                    try {
                        if (isPremiumUser()) {
                            Context requireContext4 = requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                            String string4 = getString(R.string.you_are_subscribe);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            Dialogs.showAlert(requireContext4, string4);
                            return;
                        }
                        BillingState billingState = this.billingHelper;
                        Intrinsics.checkNotNull(billingState);
                        ArrayList arrayList = this.skuList;
                        Intrinsics.checkNotNull(arrayList);
                        // The SKU is chosen by position, so skuList and the on-screen list order
                        // must match for the user to buy the item they picked.
                        String sku = ((SkuDetails) arrayList.get(this.selectedPosition)).getSku();
                        Intrinsics.checkNotNullExpressionValue(sku, "getSku(...)");
                        FragmentActivity requireActivity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // PurchaseUpdateListener later reads the fragment field of the
                        // SelectedPositionListener it finds in billingState.callback to set
                        // premium and dismiss this page.
                        billingState.launchBillingFlow(sku, requireActivity, new SelectedPositionListener(this));
                        return;
                    } catch (Exception e) {
                        Log.i("error", "salespage " + e.getMessage());
                        return;
                    }
                }
                // Clicks on any other view ID are ignored.
                return;
            }
            intent = new Intent("android.intent.action.VIEW");
            str = "https://www.app-maker.example/privacy-policy";
        }
        intent.setData(Uri.parse(str));
        safedkStartActivity(this, intent);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_sales_page, viewGroup, false);
        int i = R.id.buttonClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.buttonClose);
        if (appCompatImageView != null) {
            i = R.id.buttonSubscrribe;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.buttonSubscrribe);
            if (appCompatButton != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.textViewFirst;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textViewFirst);
                    if (appCompatTextView != null) {
                        i = R.id.textViewFreeLabel;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textViewFreeLabel);
                        if (appCompatTextView2 != null) {
                            i = R.id.textViewPaymentAutomatic;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textViewPaymentAutomatic);
                            if (appCompatTextView3 != null) {
                                i = R.id.textViewPrivacyPolicy;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textViewPrivacyPolicy);
                                if (appCompatTextView4 != null) {
                                    i = R.id.textViewRestorePurchase;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textViewRestorePurchase);
                                    if (appCompatTextView5 != null) {
                                        i = R.id.textViewSecond;
                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textViewSecond);
                                        if (appCompatTextView6 != null) {
                                            i = R.id.textViewTermsService;
                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textViewTermsService);
                                            if (appCompatTextView7 != null) {
                                                i = R.id.videoView;
                                                VideoView videoView = (VideoView) ViewBindings.findChildViewById(inflate, R.id.videoView);
                                                if (videoView != null) {
                                                    i = R.id.viewDivider1;
                                                    View divider1 = ViewBindings.findChildViewById(inflate, R.id.viewDivider1);
                                                    if (divider1 != null) {
                                                        i = R.id.viewDivider2;
                                                        View divider2 = ViewBindings.findChildViewById(inflate, R.id.viewDivider2);
                                                        if (divider2 != null) {
                                                            // The whole chain of lookups succeeded; the binding
                                                            // is stored and the root view returned.
                                                            this.binding = new DialogSalesPageBinding((ConstraintLayout) inflate, appCompatImageView, appCompatButton, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, videoView, divider1, divider2, 1);
                                                            switch (1) {
                                                                case 1:
                                                                    return inflate;
                                                                default:
                                                                    return inflate;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; any later access through
        // checkNotNull, including from VideoCompletionListener, would throw.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        DialogSalesPageBinding dialogSalesPageBinding = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding);
        // Playback stops on pause and restarts in onResume. Both run while the view exists, so the
        // binding is set at these points.
        dialogSalesPageBinding.videoView.stopPlayback();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        DialogSalesPageBinding dialogSalesPageBinding = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding);
        dialogSalesPageBinding.videoView.start();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog cannot be cancelled by back press or an outside touch once started.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        Window window = dialog2 != null ? dialog2.getWindow() : null;
        // getDialog must return a dialog with a window here; if the fragment is not shown as a
        // dialog, this checkNotNull throws.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                window2.setLayout(-1, -1);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // appPreference is assigned first because isPremiumUser and the click handlers depend on
        // it.
        AppPreferences preferences = TypedProvider.getPreferences(requireContext);
        Intrinsics.checkNotNull(preferences);
        this.appPreference = preferences;
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        // Kotlin's split keeps empty pieces, trailing ones included, so positions match the
        // comma-separated config. For "Best,,Popular," the pieces are "Best", "", "Popular" and
        // "", and highlightIndex ends as 2.
        Iterator it = CollectionsKt.toList(StringsKt.split(FirebaseRemoteConfig.getInstance().getString("sm_productHeaderTitle"), new String[]{","}, false, 0)).iterator();
        int i2 = 0;
        // Remembers the index of the last non-empty header title
        while (true) {
            boolean hasNext = it.hasNext();
            int i = 1;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((String) next).length() <= 0) {
                i = 0;
            }
            if (i != 0) {
                this.highlightIndex = i2;
            }
            i2 = i3;
        }
        DialogSalesPageBinding dialogSalesPageBinding = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding);
        VideoView videoView = (VideoView) dialogSalesPageBinding.videoView;
        Context context = getContext();
        // The video URI is built from the package name and a fixed raw resource number; a null
        // context puts "null" in the package part.
        videoView.setVideoURI(Uri.parse("android.resource://" + (context != null ? context.getPackageName() : null) + "/2131886094"));
        DialogSalesPageBinding dialogSalesPageBinding2 = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding2);
        // The completion listener restarts playback, so the video loops.
        dialogSalesPageBinding2.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        // Everything in this try block only sets texts and close behaviour. Any exception is
        // swallowed, which leaves the layout defaults in place but still lets the listener wiring
        // and billing setup below run.
        try {
            DialogSalesPageBinding dialogSalesPageBinding3 = this.binding;
            Intrinsics.checkNotNull(dialogSalesPageBinding3);
            dialogSalesPageBinding3.textViewFirst.setText("Remove Ads Now!\n  Cancel Anytime ");
            DialogSalesPageBinding dialogSalesPageBinding4 = this.binding;
            Intrinsics.checkNotNull(dialogSalesPageBinding4);
            dialogSalesPageBinding4.textViewFirst.setTextSize(17.0f);
            FirebaseRemoteConfig remoteConfig = this.remoteConfig;
            if (remoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // When sm_showSubtitle is false, the subscribe button text is enlarged to 18sp.
            if (!remoteConfig.getBoolean("sm_showSubtitle")) {
                FirebaseRemoteConfig remoteConfig2 = this.remoteConfig;
                if (remoteConfig2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                String string = remoteConfig2.getString("sm_purchaseTitle");
                if (StringsKt.contains(string, "'", false)) {
                    StringsKt.replace(string, "'", "", false);
                }
                DialogSalesPageBinding dialogSalesPageBinding5 = this.binding;
                Intrinsics.checkNotNull(dialogSalesPageBinding5);
                dialogSalesPageBinding5.textViewFirst.setText("Remove Ads Now!\n  Cancel Anytime ");
                DialogSalesPageBinding dialogSalesPageBinding6 = this.binding;
                Intrinsics.checkNotNull(dialogSalesPageBinding6);
                dialogSalesPageBinding6.subscribeButton.setTextSize(18.0f);
            }
            DialogSalesPageBinding dialogSalesPageBinding7 = this.binding;
            Intrinsics.checkNotNull(dialogSalesPageBinding7);
            AppCompatTextView appCompatTextView = (AppCompatTextView) dialogSalesPageBinding7.textViewPaymentAutomatic;
            FirebaseRemoteConfig remoteConfig3 = this.remoteConfig;
            if (remoteConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // The auto-renew notice text comes straight from remote config.
            appCompatTextView.setText(remoteConfig3.getString("sm_autoRenewsText"));
            FirebaseRemoteConfig remoteConfig4 = this.remoteConfig;
            if (remoteConfig4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // sm_forceClosePage true hides the close button and makes the fragment non-cancelable;
            // false shows the button and allows cancelling.
            if (remoteConfig4.getBoolean("sm_forceClosePage")) {
                DialogSalesPageBinding dialogSalesPageBinding8 = this.binding;
                Intrinsics.checkNotNull(dialogSalesPageBinding8);
                dialogSalesPageBinding8.closeButton.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                DialogSalesPageBinding dialogSalesPageBinding9 = this.binding;
                Intrinsics.checkNotNull(dialogSalesPageBinding9);
                dialogSalesPageBinding9.closeButton.setVisibility(View.VISIBLE);
                setCancelable(true);
            }
        } catch (Exception e) {
        }
        DialogSalesPageBinding dialogSalesPageBinding10 = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding10);
        // All five clickable views share onClick, which dispatches on view ID.
        dialogSalesPageBinding10.closeButton.setOnClickListener(this);
        DialogSalesPageBinding dialogSalesPageBinding11 = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding11);
        dialogSalesPageBinding11.textViewPrivacyPolicy.setOnClickListener(this);
        DialogSalesPageBinding dialogSalesPageBinding12 = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding12);
        dialogSalesPageBinding12.textViewRestorePurchase.setOnClickListener(this);
        DialogSalesPageBinding dialogSalesPageBinding13 = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding13);
        dialogSalesPageBinding13.textViewTermsService.setOnClickListener(this);
        DialogSalesPageBinding dialogSalesPageBinding14 = this.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding14);
        dialogSalesPageBinding14.subscribeButton.setOnClickListener(this);
        // extra must be filled before the connection starts, because BillingSetupListener and
        // ProductQueryCallback read the product IDs from it.
        BillingState billingState = new BillingState(1);
        this.billingHelper = billingState;
        // Only the whole string is trimmed, not each piece. So " monthly,yearly " gives "monthly"
        // and "yearly", while "monthly, yearly" keeps a leading space in " yearly".
        billingState.extra = CollectionsKt.toList(StringsKt.split(StringsKt.trim(FirebaseRemoteConfig.getInstance().getString("sma_allProducts")).toString(), new String[]{","}, false, 0));
        // The loading dialog is shown before the connection attempt.
        toggleLoadingDialog(this, true);
        BillingState billingState2 = this.billingHelper;
        Intrinsics.checkNotNull(billingState2);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        billingState2.startConnection(requireActivity, new SkuListHandler(this), new DispatchLambda(this, 0));
    }

    /**
     * Writes a log line and then starts the activity from the fragment; a null intent is ignored.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
