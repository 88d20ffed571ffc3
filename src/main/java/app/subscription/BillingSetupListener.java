package app.subscription;

import android.text.TextUtils;
import android.util.Log;

import billing.BillingState;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.OnChildPositionChangeListener;

import runtime.Intrinsics;

import util.CollectionUtils;

import v.a0_2;
import v.c_2;
import v.j_2;
import v.o_2;
import v.u_2;
import v.z_2;

public final class BillingSetupListener implements v.e {
    public final BillingState billingState;
    public final OnChildPositionChangeListener purchaseCallback;
    public final OnChildPositionChangeListener skuCallback;

    public BillingSetupListener(BillingState billingState, OnChildPositionChangeListener onChildPositionChangeListener, OnChildPositionChangeListener onChildPositionChangeListener2) {
        this.billingState = billingState;
        this.skuCallback = onChildPositionChangeListener;
        this.purchaseCallback = onChildPositionChangeListener2;
    }

    @Override
    public final void a(j_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("subData:", "4 " + billingResult.a);
        if (billingResult.a == 0) {
            BillingState billingState = this.billingState;
            List list = (List) billingState.extra;
            if (list != null) {
                ErrorRecoveryLambda errorRecoveryLambda = new ErrorRecoveryLambda(0, this.skuCallback);
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Log.e("addProduct", (String) it.next());
                }
                List list2 = (List) billingState.extra;
                Intrinsics.checkNotNull(list2);
                ArrayList arrayList = new ArrayList(list2);
                c_2 billingClient2 = (c_2) billingState.billingClient;
                if (billingClient2 != null) {
                    o_2 queryParams = new o_2();
                    queryParams.a = "subs";
                    queryParams.b = arrayList;
                    ProductQueryCallback productQueryCallback3 = new ProductQueryCallback(billingState, errorRecoveryLambda);
                    v.d billingClientImpl = (v.d) billingClient2;
                    if (!billingClientImpl.b0()) {
                        android.support.v4.media.l_2 billingLogger = billingClientImpl.h;
                        j_2 billingResult2 = u_2.l;
                        billingLogger.C(CollectionUtils.buildLogEvent(2, 8, billingResult2));
                        productQueryCallback3.b(billingResult2, null);
                    } else {
                        String str = queryParams.a;
                        List list3 = queryParams.b;
                        if (TextUtils.isEmpty(str)) {
                            zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            android.support.v4.media.l_2 billingLogger2 = billingClientImpl.h;
                            j_2 billingResult3 = u_2.f;
                            billingLogger2.C(CollectionUtils.buildLogEvent(49, 8, billingResult3));
                            productQueryCallback3.b(billingResult3, null);
                        } else if (list3 == null) {
                            zzb.zzj("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
                            android.support.v4.media.l_2 billingLogger3 = billingClientImpl.h;
                            j_2 build = u_2.e;
                            billingLogger3.C(CollectionUtils.buildLogEvent(48, 8, build));
                            productQueryCallback3.b(build, null);
                        } else if (billingClientImpl.g0(new z_2(billingClientImpl, str, list3, productQueryCallback3), 30000L, new android.support.v4.media.i_2(billingClientImpl, productQueryCallback3, 2), billingClientImpl.c0()) == null) {
                            j_2 billingError = billingClientImpl.e0();
                            billingClientImpl.h.C(CollectionUtils.buildLogEvent(25, 8, billingError));
                            productQueryCallback3.b(billingError, null);
                        }
                    }
                }
            } else {
                Log.e("detail", "not found");
            }
            c_2 billingClient3 = (c_2) billingState.billingClient;
            Intrinsics.checkNotNull(billingClient3);
            ProductQueryCallback productQueryCallback4 = new ProductQueryCallback(this.purchaseCallback, billingState);
            v.d billingClientImpl2 = (v.d) billingClient3;
            if (!billingClientImpl2.b0()) {
                android.support.v4.media.l_2 billingLogger4 = billingClientImpl2.h;
                j_2 billingResult4 = u_2.l;
                billingLogger4.C(CollectionUtils.buildLogEvent(2, 9, billingResult4));
                productQueryCallback4.a(billingResult4, zzu.zzk());
            } else if (TextUtils.isEmpty("subs")) {
                zzb.zzj("BillingClient", "Please provide a valid product type.");
                android.support.v4.media.l_2 billingLogger5 = billingClientImpl2.h;
                j_2 billingResult5 = u_2.g;
                billingLogger5.C(CollectionUtils.buildLogEvent(50, 9, billingResult5));
                productQueryCallback4.a(billingResult5, zzu.zzk());
            } else if (billingClientImpl2.g0(new a0_2(billingClientImpl2, "subs", productQueryCallback4, 2), 30000L, new android.support.v4.media.i_2(billingClientImpl2, productQueryCallback4, 3), billingClientImpl2.c0()) == null) {
                j_2 billingError2 = billingClientImpl2.e0();
                billingClientImpl2.h.C(CollectionUtils.buildLogEvent(25, 9, billingError2));
                productQueryCallback4.a(billingError2, zzu.zzk());
            }
        }
    }
}
