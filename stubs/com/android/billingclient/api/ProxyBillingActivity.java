// Stand-in for Play Billing's ProxyBillingActivity, which runs the store's purchase screen and
// broadcasts its answer. With no store nothing is bought (USER_CANCELED); a test's store answers
// with the purchases the test gave it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import playbilling.BillingOutcome;
import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Purchase> purchases = PlayBillingClient.storePurchases();
        Intent answer = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        answer.setPackage(getPackageName());
        BillingOutcome outcome = purchases.isEmpty() ? BillingOutcomes.USER_CANCELED : BillingOutcomes.OK;
        answer.putExtra("RESPONSE_CODE", outcome.responseCode);
        answer.putExtra("DEBUG_MESSAGE", outcome.debugMessage);
        if (!purchases.isEmpty()) {
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (Purchase purchase : purchases) {
                data.add(purchase.getOriginalJson());
                signatures.add(purchase.getSignature());
            }
            answer.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
            answer.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        }
        sendBroadcast(answer);
        finish();
    }
}
