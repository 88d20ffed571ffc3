// Stand-in for Play Billing's BillingClientImpl. There is no Play Store billing service here, so a
// client never becomes ready by itself: setup reports BILLING_UNAVAILABLE and the user stays unpaid.
// Only a test may put a store behind it (setTestStore), and every answer arrives on the main looper
// after the call that asked for it has returned.
package playbilling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import v.n_2;

public class PlayBillingClient extends BillingClientBase {
    private static final String TAG = "BillingClient";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PlayBillingClient");
        thread.setDaemon(true);
        return thread;
    });

    /** What a test put behind the client; null means no store (the normal case). */
    private static List<SkuDetails> testProducts;
    private static List<Purchase> testPurchases;
    private static final List<String> acknowledgedTokens = Collections.synchronizedList(new ArrayList<>());

    public final Context context;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public final android.support.v4.media.l_2 logger = new android.support.v4.media.l_2();
    /** Holds the context (c) and the purchases receiver (d_3). */
    public final android.support.v4.media.l_2 receiverManager;
    public BillingServiceConnection serviceConnection;
    public final String libraryVersion = "4.0.0";
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokenSupported;
    public boolean skuPackageSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final n_2 listener;

    public PlayBillingClient(Context context, n_2 listener) {
        this.context = context;
        this.listener = listener;
        this.receiverManager = new android.support.v4.media.l_2();
        receiverManager.c = context;
        receiverManager.d_3 = new PurchasesReceiver(receiverManager, listener);
    }

    // ---- Test hooks: only a test calls these; the app never does. ----

    /**
     * Puts a store behind every client: a client that binds to a billing service connects, the
     * product query answers the given products and the purchases query the given purchases.
     */
    public static synchronized void setTestStore(List<SkuDetails> products, List<Purchase> purchases) {
        testProducts = new ArrayList<>(products);
        testPurchases = new ArrayList<>(purchases);
    }

    /** Removes the test store: clients answer as with no Play Store again. */
    public static synchronized void clearTestStore() {
        testProducts = null;
        testPurchases = null;
        acknowledgedTokens.clear();
    }

    /** The purchase tokens acknowledged through any client since the store was set. */
    public static List<String> getAcknowledgedTokens() {
        synchronized (acknowledgedTokens) {
            return new ArrayList<>(acknowledgedTokens);
        }
    }

    public static synchronized boolean hasTestStore() {
        return testProducts != null;
    }

    /** The store's products of the given type among the ids asked for, in store order. */
    public static synchronized ArrayList<SkuDetails> storeProducts(String type, List<?> ids) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        if (testProducts != null) {
            for (SkuDetails details : testProducts) {
                if (details.getType().equals(type) && ids.contains(details.getSku())) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    /** The store's purchases; empty without a store. */
    public static synchronized ArrayList<Purchase> storePurchases() {
        return testPurchases == null ? new ArrayList<>() : new ArrayList<>(testPurchases);
    }

    // ---- The client. ----

    @Override
    public boolean isReady() {
        return connectionState == 2;
    }

    /** The result to report when a request could not be queued. */
    public BillingOutcome e0() {
        return connectionState == 0 || connectionState == 3 ? BillingOutcomes.DISCONNECTED : BillingOutcomes.ERROR;
    }

    /** Hands a launch-flow result to the purchases-updated listener, after the caller returns. */
    public void deliverResult(BillingOutcome outcome) {
        uiHandler.post(() -> listener.a(outcome, null));
    }

    /**
     * Runs task on a worker thread. When it has not finished within 95% of timeoutMs, it is
     * cancelled and onTimeout (if any) runs on handler. Returns null if the task could not be
     * queued.
     */
    public <T> Future<T> submit(Callable<T> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future<T> future;
        try {
            future = EXECUTOR.submit(task);
        } catch (RuntimeException rejected) {
            Log.w(TAG, "Async task throws exception!", rejected);
            return null;
        }
        Handler timeoutHandler = handler != null ? handler : uiHandler;
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                Log.w(TAG, "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95d));
        return future;
    }

    @Override
    public void acknowledgePurchase(v.a_2 params, Object ackListener) {
        if (!isReady()) {
            logger.C(logging.BillingEvents.create(2, 3, BillingOutcomes.DISCONNECTED));
            return;
        }
        if (params.b == null || params.b.isEmpty()) {
            com.google.android.gms.internal.play_billing.zzb.zzj(TAG, "Please provide a valid purchase token.");
            return;
        }
        String token = params.b;
        submit(() -> {
            // The store marks the purchase acknowledged; the app's listener for this call ignores
            // the answer, so nothing is posted back.
            acknowledgedTokens.add(token);
            return null;
        }, 30000L, null, uiHandler);
    }
}
