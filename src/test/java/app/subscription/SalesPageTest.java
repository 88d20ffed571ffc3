/*
 * Drives the subscription page end to end: each test opens the output screen, taps remove-ads and
 * inspects the dialog fragment tagged "SalesPageDialog". Billing is chosen per test. With no Play
 * Store service registered, setup fails. openPlayStore registers that service and seeds
 * PlayBillingClient's test store with three plans and the given purchases. Remote Config defaults
 * come from the app's XML and can be overridden inside a test. Billing answers are polled for with
 * settle rather than a single idle.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressDialogFragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.example.exoplayerslowmotion.OutputActivity;
import com.slomo.lapse.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.ItemPlanBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import playbilling.PlayBillingClient;
import preferences.AppPreferences;

/** The subscription page opened from the output screen's remove-ads button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a common phone: on the default 320x470dp screen the plan list gets no height
public class SalesPageTest {
    /**
     * Catalogue entries in the JSON that SkuDetails parses; the periods are ISO 8601 durations, so
     * P1W with P3D is a weekly plan with a three-day trial.
     */
    private static final String WEEKLY = "{\"productId\":\"sub_weekly\",\"type\":\"subs\",\"price\":\"$1.99\","
            + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1W\","
            + "\"freeTrialPeriod\":\"P3D\"}";
    private static final String MONTHLY = "{\"productId\":\"sub_monthly\",\"type\":\"subs\",\"price\":\"$4.99\","
            + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\","
            + "\"freeTrialPeriod\":\"P1W\"}";
    /**
     * The empty freeTrialPeriod means no trial, which is why the yearly row text has no trial
     * part.
     */
    private static final String YEARLY = "{\"productId\":\"sub_yearly\",\"type\":\"subs\",\"price\":\"$59.99\","
            + "\"price_amount_micros\":59990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\","
            + "\"freeTrialPeriod\":\"\"}";

    private OutputActivity activity;

    @Before
    public void loadRemoteConfigDefaults() {
        // Gives each page the shipped texts and flags unless a test overrides them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config);
    }

    @After
    public void resetStatics() {
        // Without these resets, one test's store contents, progress dialog instance and config
        // overrides would carry into the next, since static state is not cleared between test
        // methods.
        PlayBillingClient.clearTestStore();
        ProgressDialogFragment.instance = null;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
    }

    @Test
    public void removeAdsOpensThePageWhichClosesItsLoaderWithoutPlayStoreAndStaysUsable() {
        SalesPageFragment page = openFromOutputScreen();
        View root = page.requireView();
        assertTrue(page.getDialog().isShowing());
        assertEquals("Subscription renews automatically. Cancel anytime.", text(root, R.id.textViewPaymentAutomatic));
        assertEquals(View.VISIBLE, root.findViewById(R.id.buttonClose).getVisibility());
        // The loader is a child fragment of the page, found by its tag, and it is showing before
        // any billing callback has run.
        DialogFragment loader = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment");
        assertTrue(loader.getDialog().isShowing());

        idle(); // setup reports BILLING_UNAVAILABLE: no Play Store here
        // A dismissed DialogFragment returns null from getDialog, so this proves the loader closed
        // once setup failed.
        assertNull(loader.getDialog());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        root.findViewById(R.id.textViewRestorePurchase).performClick();
        assertEquals("No purchase found to restore.", alertMessage());
        assertFalse(AppPreferences.isPremium(false));

        root.findViewById(R.id.buttonClose).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SalesPageDialog"));
    }

    @Test
    public void subscribeWithoutPlansIsHarmlessAndPrivacyAndTermsOpenTheBrowser() {
        SalesPageFragment page = openFromOutputScreen();
        idle();
        View root = page.requireView();

        // With an empty plan list there is nothing to buy: no activity may start and the page must
        // stay open.
        root.findViewById(R.id.buttonSubscrribe).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(page.getDialog().isShowing());
        assertFalse(AppPreferences.isPremium(false));

        // Each link opens a browser through an ACTION_VIEW intent on an https address, taken from
        // the started-activity queue one at a time.
        for (int link : new int[]{R.id.textViewPrivacyPolicy, R.id.textViewTermsService}) {
            root.findViewById(link).performClick();
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https", browser.getData().getScheme());
        }
        assertTrue(page.getDialog().isShowing());
    }

    @Test
    public void forceClosePageHidesCloseAndBlocksCancel() {
        Map<String, Object> config = new HashMap<>();
        config.put("sm_forceClosePage", "true");
        config.put("sm_autoRenewsText", "Renews every week");
        // Set after the XML defaults from @Before, these are the values the page reads for its
        // close flag and renewal text.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);

        SalesPageFragment page = openFromOutputScreen();
        idle();
        View root = page.requireView();
        assertEquals("Renews every week", text(root, R.id.textViewPaymentAutomatic));
        assertEquals(View.GONE, root.findViewById(R.id.buttonClose).getVisibility());
        assertFalse(page.isCancelable());
        // Back on a non-cancelable dialog must leave it showing, even after the looper runs.
        page.getDialog().onBackPressed();
        idle();
        assertTrue(page.getDialog().isShowing());
    }

    @Test
    public void storePlansAreListedWithTheirTextsAndSelectingOneMovesTheCheck() throws Exception {
        // An empty purchase list still makes the store reachable: plans load, but nothing is
        // owned.
        openPlayStore(Collections.emptyList());
        SalesPageFragment page = openFromOutputScreen();
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Three items means all three seeded plans reached the adapter.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertNull(page.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment"));

        // sma_productId (sub_yearly) comes first; the header title's last entry highlights row 2.
        assertEquals("$59.99 Annual ($5.00/Month)", row(list, 0).priceText.getText().toString());
        // The annual monthly figure matches 59.99 / 12 = 4.999, rounded to $5.00; the weekly row
        // keeps its trial in a separate view.
        assertEquals("$1.99Weekly", row(list, 1).priceText.getText().toString());
        assertEquals("First 3 days free", row(list, 1).trialText.getText().toString());
        // The monthly plan's P1W trial shows as 7 days, folded into the price text.
        assertEquals("$4.99 Month (First 7 days free)", row(list, 2).priceText.getText().toString());
        assertEquals(Color.WHITE, row(list, 2).priceText.getCurrentTextColor());
        assertEquals(Color.BLACK, row(list, 0).priceText.getCurrentTextColor());
        // Before any tap the check sits on row 0.
        assertEquals(View.VISIBLE, row(list, 0).selectedIcon.getVisibility());

        row(list, 1).trialText.performClick();
        idle();
        assertEquals(1, page.selectedPosition);
        assertEquals(View.GONE, row(list, 0).selectedIcon.getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).selectedIcon.getVisibility());

        // The store sells the plan, but the user buys nothing: still unpaid and on the page.
        page.requireView().findViewById(R.id.buttonSubscrribe).performClick();
        // Robolectric only records the start of the library's purchase activity, so the test
        // creates it from the recorded intent to let the flow continue.
        Intent purchaseScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), purchaseScreen.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, purchaseScreen).create();
        idle();
        assertFalse(AppPreferences.isPremium(false));
        assertTrue(page.getDialog().isShowing());
        page.requireView().findViewById(R.id.textViewRestorePurchase).performClick();
        assertEquals("No purchase found to restore.", alertMessage());
    }

    @Test
    public void aPurchaseThroughThePurchaseScreenMakesTheUserPremiumAndClosesThePage() throws Exception {
        openPlayStore(Collections.singletonList(purchase("tok-new", 0, true)));
        SalesPageFragment page = openFromOutputScreen();
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        page.requireView().findViewById(R.id.buttonSubscrribe).performClick();
        Intent purchaseScreen = shadowOf(activity).getNextStartedActivity();
        // Requesting the purchase screen grants nothing; premium follows only after the proxy
        // activity is created and the looper runs.
        assertFalse(AppPreferences.isPremium(false));
        Robolectric.buildActivity(ProxyBillingActivity.class, purchaseScreen).create();
        idle();
        assertTrue(AppPreferences.isPremium(false));
        // A completed purchase dismisses the page without any tap on close.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SalesPageDialog"));
        // An acknowledged purchase is not acknowledged again.
        assertTrue(PlayBillingClient.getAcknowledgedTokens().isEmpty());
    }

    @Test
    public void anEarlierPurchaseIsAcknowledgedAndRestoredThenThePageSaysSubscribed() throws Exception {
        // The purchase is not yet acknowledged, so opening the page acknowledges it and marks a
        // restore as pending, which settle polls for.
        openPlayStore(Collections.singletonList(purchase("tok-1", 0, false)));
        SalesPageFragment page = openFromOutputScreen();
        settle(() -> page.restorePending && PlayBillingClient.getAcknowledgedTokens().contains("tok-1"));
        // Acknowledging alone does not grant premium; the user still has to tap restore.
        assertFalse(AppPreferences.isPremium(false));

        page.requireView().findViewById(R.id.textViewRestorePurchase).performClick();
        // Restore grants premium at once, before any idle; the page closes once the looper runs.
        assertTrue(AppPreferences.isPremium(false));
        assertEquals("Your subscription has been restored.", alertMessage());
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SalesPageDialog"));

        activity.findViewById(R.id.buttonRemoveAds).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        SalesPageFragment again = (SalesPageFragment) activity.getSupportFragmentManager().findFragmentByTag("SalesPageDialog");
        // Once subscribed, both controls only show this alert, and no purchase screen starts.
        for (int control : new int[]{R.id.textViewRestorePurchase, R.id.buttonSubscrribe}) {
            again.requireView().findViewById(control).performClick();
            assertEquals("You are already subscribed.", alertMessage());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPendingPurchaseIsNeitherAcknowledgedNorRestored() throws Exception {
        // State 4 is the pending case this test is named for; the plans are awaited first so
        // billing is known to be up.
        openPlayStore(Collections.singletonList(purchase("tok-pending", 4, false)));
        SalesPageFragment page = openFromOutputScreen();
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Nothing observable changes here, so there is no condition to poll; the purchase query
        // just gets time to answer.
        settleBriefly();

        page.requireView().findViewById(R.id.textViewRestorePurchase).performClick();
        assertEquals("No purchase found to restore.", alertMessage());
        assertFalse(AppPreferences.isPremium(false));
        assertTrue(PlayBillingClient.getAcknowledgedTokens().isEmpty());
    }

    // ---- helpers ----

    /** Puts the test store (all three plans, the given purchases) behind a resolvable Play Store billing service. */
    private static void openPlayStore(List<Purchase> purchases) throws JSONException, PackageManager.NameNotFoundException {
        // Gives the billing client a Play Store billing service to bind to; without it setup
        // reports unavailable, as in the first test.
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Plans are seeded weekly, monthly, yearly; the page's own ordering puts yearly first.
        PlayBillingClient.setTestStore(
                Arrays.asList(new SkuDetails(WEEKLY), new SkuDetails(MONTHLY), new SkuDetails(YEARLY)), purchases);
    }

    private static Purchase purchase(String token, int state, boolean acknowledged) throws JSONException {
        // Purchase JSON for the yearly plan, with state, token and acknowledged flag spliced in
        // per test.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.slomo.lapse\",\"productId\":\"sub_yearly\","
                + "\"purchaseState\":" + state + ",\"purchaseToken\":\"" + token + "\",\"acknowledged\":" + acknowledged + "}",
                "sig");
    }

    private SalesPageFragment openFromOutputScreen() {
        // setup() takes the activity through create, start and resume, so the remove-ads button
        // can be clicked.
        activity = Robolectric.buildActivity(OutputActivity.class).setup().get();
        activity.findViewById(R.id.buttonRemoveAds).performClick();
        // Runs the show transaction now, so the page is findable by tag and has its view when this
        // returns.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (SalesPageFragment) activity.getSupportFragmentManager().findFragmentByTag("SalesPageDialog");
    }

    private static ItemPlanBinding row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so this relies on the
        // list being measured on the configured screen.
        return ((PlanViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String alertMessage() {
        // Takes the most recent dialog and first checks it is still showing, so a dismissed alert
        // fails the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Billing answers come from worker threads through the main looper: idle until done holds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline, because answers come from real threads rather than the simulated
        // clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which also ends the loop.
                fail("billing did not answer");
            }
            Thread.sleep(10);
        }
    }

    /** Lets answers that show no sign of arriving (an empty purchase list) come in. */
    private static void settleBriefly() throws InterruptedException {
        // Ten rounds of a 20 ms sleep and an idle, about 200 ms in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
