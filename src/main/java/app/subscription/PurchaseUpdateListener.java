/*
 * Handles purchase updates for a BillingState. On a success code with a non-null list, each
 * purchase whose a() is 1 marks the user premium and dismisses the sales page held by the
 * SelectedPositionListener in billingState.callback. If no such listener is registered, or for any
 * other outcome, nothing changes.
 */
package app.subscription;

import billing.BillingState;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import playbilling.BillingOutcome;

import v.n_2;

public final class PurchaseUpdateListener implements n_2 {
    public final BillingState billingState;

    public PurchaseUpdateListener(BillingState billingState) {
        this.billingState = billingState;
    }

    @Override
    public final void a(BillingOutcome billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        BillingState billingState = this.billingState;
        // billingState.callback must be null or a SelectedPositionListener, or this cast throws
        // ClassCastException.
        SelectedPositionListener callback = (SelectedPositionListener) billingState.callback;
        if (callback != null) {
            int i = billingResult.responseCode;
            if (i == 0 && list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    if (purchase.a() != 1) {
                        continue;
                    }
                    SelectedPositionListener selectedPositionListener = (SelectedPositionListener) billingState.callback;
                    if (selectedPositionListener != null) {
                        SalesPageFragment salesPageFragment = selectedPositionListener.fragment;
                        // A page that is no longer added to its activity is left alone, and
                        // premium is not set for that purchase.
                        if (salesPageFragment.isAdded()) {
                            AppPreferences appPreferences = salesPageFragment.appPreference;
                            // appPreference is only assigned in onViewCreated; before that this
                            // throws UninitializedPropertyAccessException.
                            if (appPreferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                                throw null;
                            }
                            AppPreferences.setPremium(true);
                            salesPageFragment.dismissAllowingStateLoss();
                        }
                    }
                }
                return;
            }
            // Code 1 and every other non-success outcome leave the premium flag and the page
            // unchanged.
            if (i == 1) {
                if (callback != null) {
                    Intrinsics.checkNotNull(callback);
                    return;
                }
                return;
            }
            if (callback != null) {
                Intrinsics.checkNotNull(callback);
            }
        }
    }
}
