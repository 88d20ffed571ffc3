/*
 * Reacts to a billing setup outcome by running two queries on the client held in the shared
 * BillingState. The first asks for subscription SKU details for the product IDs in
 * billingState.extra and answers through ProductQueryCallback.b. The second asks for owned
 * subscriptions and answers through ProductQueryCallback.a and purchaseCallback. Each query checks
 * that the client is ready before it is submitted, and otherwise hands its callback a DISCONNECTED
 * outcome. If setup fails, neither query runs and skuCallback receives an empty list.
 */
package app.subscription;

import android.text.TextUtils;
import android.util.Log;

import billing.BillingState;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import logging.BillingEvents;

import v.a0_2;
import playbilling.BillingClientBase;
import playbilling.BillingOutcome;
import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;
import v.o_2;
import v.u_2;
import v.z_2;

public final class BillingSetupListener implements v.e {
    public final BillingState billingState;
    /**
     * Receives the Boolean results that ProductQueryCallback.a reports for the purchases query.
     */
    public final Function1 purchaseCallback;
    /**
     * Not called directly on success: it is wrapped in an ErrorRecoveryLambda, which becomes the
     * SKU query's callback.
     */
    public final Function1 skuCallback;

    /**
     * Argument order differs from field order: the second argument becomes skuCallback and the
     * third becomes purchaseCallback.
     */
    public BillingSetupListener(BillingState billingState, Function1 onChildPositionChangeListener, Function1 onChildPositionChangeListener2) {
        this.billingState = billingState;
        this.skuCallback = onChildPositionChangeListener;
        this.purchaseCallback = onChildPositionChangeListener2;
    }

    @Override
    public final void onResult(BillingOutcome billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("subData:", "4 " + billingResult.responseCode);
        // Only response code 0 counts as success; every other code takes the empty-list branch at
        // the end.
        if (billingResult.responseCode == 0) {
            BillingState billingState = this.billingState;
            List list = (List) billingState.extra;
            // A null product list skips only the SKU-details query; the purchases query below
            // still runs.
            if (list != null) {
                ErrorRecoveryLambda errorRecoveryLambda = new ErrorRecoveryLambda(0, this.skuCallback);
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Log.e("addProduct", (String) it.next());
                }
                List list2 = (List) billingState.extra;
                Intrinsics.checkNotNull(list2);
                // The query gets its own ArrayList copy of the configured IDs rather than the list
                // held in billingState.extra.
                ArrayList arrayList = new ArrayList(list2);
                BillingClientBase billingClient2 = (BillingClientBase) billingState.billingClient;
                // With no client set, the SKU query is skipped silently and no callback is called.
                if (billingClient2 != null) {
                    o_2 queryParams = new o_2();
                    queryParams.a = "subs";
                    queryParams.b = arrayList;
                    ProductQueryCallback productQueryCallback3 = new ProductQueryCallback(billingState, errorRecoveryLambda);
                    PlayBillingClient billingClientImpl = (PlayBillingClient) billingClient2;
                    // When the client is not ready, nothing is submitted: b receives DISCONNECTED
                    // with a null list, and because b ignores null lists the SKU callback is never
                    // reached.
                    if (!billingClientImpl.isReady()) {
                        android.support.v4.media.l_2 billingLogger = billingClientImpl.logger;
                        BillingOutcome billingResult2 = BillingOutcomes.DISCONNECTED;
                        billingLogger.C(BillingEvents.create(2, 8, billingResult2));
                        productQueryCallback3.b(billingResult2, null);
                    } else {
                        String str = queryParams.a;
                        List list3 = queryParams.b;
                        // Each validation failure, and a null return from submit, ends the same
                        // way: b gets an error outcome and a null list. Only a query that was
                        // actually submitted can reach the SKU callback.
                        if (TextUtils.isEmpty(str)) {
                            zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            android.support.v4.media.l_2 billingLogger2 = billingClientImpl.logger;
                            BillingOutcome billingResult3 = u_2.f;
                            billingLogger2.C(BillingEvents.create(49, 8, billingResult3));
                            productQueryCallback3.b(billingResult3, null);
                        } else if (list3 == null) {
                            zzb.zzj("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
                            android.support.v4.media.l_2 billingLogger3 = billingClientImpl.logger;
                            BillingOutcome build = u_2.e;
                            billingLogger3.C(BillingEvents.create(48, 8, build));
                            productQueryCallback3.b(build, null);
                        } else if (billingClientImpl.submit(new z_2(billingClientImpl, str, list3, productQueryCallback3), 30000L, new android.support.v4.media.i_2(billingClientImpl, productQueryCallback3, 2), billingClientImpl.uiHandler) == null) {
                            BillingOutcome billingError = billingClientImpl.e0();
                            billingClientImpl.logger.C(BillingEvents.create(25, 8, billingError));
                            productQueryCallback3.b(billingError, null);
                        }
                    }
                }
            } else {
                Log.e("detail", "not found");
            }
            // Runs whether or not the SKU query ran. billingState.billingClient must be set by
            // now, or checkNotNull throws.
            BillingClientBase billingClient3 = (BillingClientBase) billingState.billingClient;
            Intrinsics.checkNotNull(billingClient3);
            ProductQueryCallback productQueryCallback4 = new ProductQueryCallback(this.purchaseCallback, billingState);
            PlayBillingClient billingClientImpl2 = (PlayBillingClient) billingClient3;
            // ProductQueryCallback.a ignores the outcome code and decides from the list alone, so
            // what it reports here depends on the contents of the list from zzu.zzk().
            if (!billingClientImpl2.isReady()) {
                android.support.v4.media.l_2 billingLogger4 = billingClientImpl2.logger;
                BillingOutcome billingResult4 = BillingOutcomes.DISCONNECTED;
                billingLogger4.C(BillingEvents.create(2, 9, billingResult4));
                productQueryCallback4.a(billingResult4, zzu.zzk());
            } else if (TextUtils.isEmpty("subs")) {
                zzb.zzj("BillingClient", "Please provide a valid product type.");
                android.support.v4.media.l_2 billingLogger5 = billingClientImpl2.logger;
                BillingOutcome billingResult5 = u_2.g;
                billingLogger5.C(BillingEvents.create(50, 9, billingResult5));
                productQueryCallback4.a(billingResult5, zzu.zzk());
            } else if (billingClientImpl2.submit(new a0_2(billingClientImpl2, "subs", productQueryCallback4, 2), 30000L, new android.support.v4.media.i_2(billingClientImpl2, productQueryCallback4, 3), billingClientImpl2.uiHandler) == null) {
                BillingOutcome billingError2 = billingClientImpl2.e0();
                billingClientImpl2.logger.C(BillingEvents.create(25, 9, billingError2));
                productQueryCallback4.a(billingError2, zzu.zzk());
            }
        } else {
            // No billing service: no product can be offered, so the waiting page gets an empty list.
            this.skuCallback.invoke(new ArrayList());
        }
    }
}
