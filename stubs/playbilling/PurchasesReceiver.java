// Stand-in for Play Billing's receiver of the Play Store's PURCHASES_UPDATED broadcast.
package playbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import v.n_2;

public class PurchasesReceiver extends BroadcastReceiver {
    public boolean registered;
    /** The holder whose d_3 is this receiver. */
    public final android.support.v4.media.l_2 owner;
    private final n_2 listener;

    public PurchasesReceiver(android.support.v4.media.l_2 owner, n_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BillingOutcome outcome = new BillingOutcome(zzb.zzb(extras, "BillingBroadcastManager"),
                zzb.zzf(extras, "BillingBroadcastManager"));
        listener.a(outcome, readPurchases(extras));
    }

    /** The purchases in the broadcast's data and signature lists; null when there are none. */
    public static List<Purchase> readPurchases(Bundle extras) {
        if (extras == null) {
            return null;
        }
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // A missing data list gives null here, whereas Play Billing's parser falls back to one
        // purchase read from INAPP_PURCHASE_DATA.
        if (data == null) {
            return null;
        }
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String signature = signatures != null && i < signatures.size() ? signatures.get(i) : "";
            try {
                purchases.add(new Purchase(data.get(i), signature));
            } catch (JSONException badJson) {
                zzb.zzj("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + badJson);
                return null;
            }
        }
        return purchases;
    }
}
