/*
 * Serves as the result callback for both queries made against a BillingState. Method b takes SKU
 * details, caches each entry in billingState.skuDetailsMap and passes the list on. Method a takes
 * owned subscriptions, acknowledges those flagged as unacknowledged and reports true or false.
 * Each instance has one callback field, set by whichever constructor built it.
 */
package app.subscription;

import android.util.Log;

import billing.BillingState;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import playbilling.BillingClientBase;
import playbilling.BillingOutcome;

import v.a_2;
import v.m_2;
import v.p_2;

public final class ProductQueryCallback implements p_2, m_2 {
    public final Function1 callback;
    public final BillingState billingState;

    /**
     * Used for the purchases query; callback receives Boolean values from a.
     */
    public ProductQueryCallback(Function1 onChildPositionChangeListener, BillingState billingState) {
        this.callback = onChildPositionChangeListener;
        this.billingState = billingState;
    }

    /**
     * An empty list reports false at once. A non-empty list reports true once for every pair of a
     * purchase whose a() is 1 and a product ID in billingState.extra. For example, two such
     * purchases with three configured IDs call the callback six times. If no purchase has a()
     * equal to 1, the callback is never called.
     */
    public final void a(BillingOutcome billingResult, List list) {
        Function1 onChildPositionChangeListener = this.callback;
        Intrinsics.checkNotNullParameter(onChildPositionChangeListener, "$purchasedCallback");
        BillingState billingState = this.billingState;
        Intrinsics.checkNotNullParameter(billingState, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The outcome code is never read here; only the purchase list drives the result.
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                List list2 = (List) billingState.extra;
                // billingState.extra must be non-null whenever the purchase list is non-empty, or
                // checkNotNull throws.
                Intrinsics.checkNotNull(list2);
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                    List list3 = (List) billingState.extra;
                    if (list3 != null && list3.contains(str)) {
                        Log.e("subData:", "5 " + purchase.a() + " " + purchase.c.optBoolean("acknowledged", true));
                        if (purchase.a() == 1) {
                            JSONObject jSONObject = purchase.c;
                            // A missing "acknowledged" key counts as acknowledged, so only
                            // purchases that explicitly carry false are acknowledged here.
                            if (!jSONObject.optBoolean("acknowledged", true)) {
                                // The token comes from "token" and falls back to "purchaseToken"
                                // when that key is absent.
                                String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                                if (optString == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                a_2 acknowledgeParams = new a_2((Object) null);
                                acknowledgeParams.b = optString;
                                BillingClientBase billingClient = (BillingClientBase) billingState.billingClient;
                                // Without a client the acknowledgement is skipped, but true is
                                // still reported below.
                                if (billingClient != null) {
                                    billingClient.acknowledgePurchase(acknowledgeParams, new com.applovin.impl.adview.MergedCallback(15));
                                }
                            }
                            // Only a completed purchase counts; a pending one (state 2) is not paid yet.
                            onChildPositionChangeListener.invoke(true);
                        }
                    }
                }
            }
            return;
        }
        onChildPositionChangeListener.invoke(false);
    }

    public final void b(BillingOutcome billingResult, ArrayList arrayList) {
        BillingState billingState = this.billingState;
        Intrinsics.checkNotNullParameter(billingState, "this$0");
        Function1 onChildPositionChangeListener = this.callback;
        Intrinsics.checkNotNullParameter(onChildPositionChangeListener, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A null list, which every not-ready, validation and submit-failure path passes, ends here
        // without any callback.
        if (arrayList != null) {
            Log.e("responseCode", billingResult.responseCode + " and size is " + arrayList.size());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Log.e("it.sku", ((SkuDetails) it.next()).getSku());
            }
            // A non-zero code still logs the SKUs but neither caches them nor calls the callback.
            if (billingResult.responseCode == 0) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it2.next();
                    Log.e("querySkuDetails", skuDetails.getSku());
                    HashMap hashMap = (HashMap) billingState.skuDetailsMap;
                    String sku = skuDetails.getSku();
                    Intrinsics.checkNotNullExpressionValue(sku, "getSku(...)");
                    // Entries are keyed by SKU, so a repeated SKU replaces the earlier SkuDetails.
                    hashMap.put(sku, skuDetails);
                }
                onChildPositionChangeListener.invoke(arrayList);
            }
        }
    }

    /**
     * Used for the SKU-details query; callback is the ErrorRecoveryLambda passed in.
     */
    public ProductQueryCallback(BillingState billingState, ErrorRecoveryLambda errorRecoveryLambda) {
        this.billingState = billingState;
        this.callback = errorRecoveryLambda;
    }
}
