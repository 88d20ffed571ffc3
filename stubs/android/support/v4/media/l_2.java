// Stand-in for a merged Play Billing helper (short name): the billing event logger and the holder of
// the purchases receiver (c = its Context, d_3 = the receiver). Events are only logged here.
package android.support.v4.media;

import android.util.Log;

public final class l_2 {
    public Object c;
    public Object d_3;

    /** Logs a failure event. */
    public void C(Object event) {
        Log.v("BillingLogger", String.valueOf(event));
    }

    /** Logs a success event. */
    public void D(com.google.android.gms.internal.play_billing.zzff event) {
        Log.v("BillingLogger", String.valueOf(event));
    }
}
