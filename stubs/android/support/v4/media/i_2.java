// Stand-in for a merged Play Billing runnable (short name): a query's on-timeout action, which
// answers the query's listener with SERVICE_TIMEOUT (kind 2 product details, kind 3 purchases).
package android.support.v4.media;

import com.google.android.gms.internal.play_billing.zzu;

import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;

public final class i_2 implements Runnable {
    private final PlayBillingClient client;
    private final Object listener;
    private final int kind;

    public i_2(PlayBillingClient client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.logger.C(logging.BillingEvents.create(24, 8, BillingOutcomes.TIMEOUT));
            ((v.p_2) listener).b(BillingOutcomes.TIMEOUT, null);
        } else {
            client.logger.C(logging.BillingEvents.create(24, 9, BillingOutcomes.TIMEOUT));
            ((v.m_2) listener).a(BillingOutcomes.TIMEOUT, zzu.zzk());
        }
    }
}
