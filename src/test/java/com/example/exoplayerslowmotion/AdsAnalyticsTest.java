/*
 * Exercises the ad managers that the ExoPlayer application class sets up at start, running under
 * Robolectric. It covers app-open and interstitial loading, the interstitial's doubling retry
 * delay, the reload after an ad is hidden or fails to display, the show gating on
 * ExoPlayer.showAds and on readiness, the analytics events, and a banner reload. Each test first
 * idles the main looper so the SDK's initialization callback runs. It then swaps the manager's ad
 * object for a fake subclass that counts loads and shows, and calls the manager's listener methods
 * directly. Events are read back from Robolectric's captured log under the FirebaseAnalytics and
 * AppLovinSdk tags.
 */
package com.example.exoplayerslowmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.scar.banner.BannerAdWrapper;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v2000.requests.AdRequestFactory;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import common.Instances;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The ad flow from the app's start, the interstitial's rules and the analytics events. */
@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest {

    @After
    public void resetAdSwitch() {
        // The switch is static and some tests turn it off to check gating; restoring it after each
        // test keeps the next test from starting with ads disabled.
        ExoPlayer.showAds = true;
    }

    @Test
    public void appStartLoadsTheAppOpenAdAndTheInterstitialWithoutFill() {
        // The Application (ExoPlayer) has run; the ad SDK answers on the main looper.
        assertFalse(ExoPlayer.sdkInitialized);
        // Running the tasks posted to the main looper delivers the SDK's initialization callback,
        // which flips sdkInitialized from false to true.
        idle();
        assertTrue(ExoPlayer.sdkInitialized);
        AppIntManager manager = ExoPlayer.appManager;
        // The manager built at start is the same object that the Instances registry hands out, so
        // code elsewhere reaches this one instance.
        assertSame(manager, Instances.getAppIntManager());
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", manager.interstitialAd.getAdUnitId());
        assertEquals("YOUR_APP_OPEN_AD_UNIT_ID", ExoPlayer.appOpenManager.appOpenAd.getAdUnitId());
        // One request event and one load per unit show that startup asks for each ad once and does
        // not ask again after initialization.
        assertEquals(1, events("AppOpenAds", "status=onAppOpenAdsRequest").size());
        assertEquals(1, loadRequests("YOUR_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(1, loadRequests("YOUR_APP_OPEN_AD_UNIT_ID"));

        // Nothing fills: no ad is shown and no retry is scheduled.
        ExoPlayer.appManager.showInterstitial(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // With no fill the app-open ad is not ready, so showAdIfReady returns false and shows
        // nothing.
        assertFalse(ExoPlayer.appOpenManager.showAdIfReady());
        // When no interstitial is ready, showInterstitial logs no InterstitialAds event at all.
        assertTrue(events("InterstitialAds", "").isEmpty());
        // An idle looper here shows that the failed fills posted no delayed retry.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void loadFailuresBackOffUpTo64SecondsAndALoadResetsIt() {
        idle();
        AppIntManager manager = ExoPlayer.appManager;
        FakeInterstitial ad = new FakeInterstitial(manager.context);
        manager.interstitialAd = ad;
        // Each consecutive failure doubles the wait, starting at 2 s and capped at 64 s, so seven
        // failures in a row expect 2, 4, 8, 16, 32, 64 and then 64 again.
        for (long seconds : new long[]{2, 4, 8, 16, 32, 64, 64}) {
            assertRetryAfter(manager, ad, seconds);
        }
        // A successful load resets the backoff, so the next failure waits 2 s again rather than 64
        // s.
        manager.onAdLoaded(ad("unit-7"));
        assertRetryAfter(manager, ad, 2);

        List<String> failed = events("InterstitialAds", "status=onAdLoadFailed");
        // Eight failure events: seven from the loop and one after the reset.
        assertEquals(8, failed.size());
        // The failure event carries the message, code and mediated code from error(), and the
        // failed unit id as its detail.
        assertContains(failed.get(0), "message=no fill", "code=204", "mediatedNetworkErrorCode=-1", "detail=unit-7");
        assertContains(events("InterstitialAds", "status=onAdLoaded").get(0),
                "adUnitId=unit-7", "networkName=Net", "requestLatencyMillis=42");
    }

    @Test
    public void hiddenAndDisplayFailedReloadAndEveryCallbackIsLogged() {
        idle();
        AppIntManager manager = ExoPlayer.appManager;
        FakeInterstitial ad = new FakeInterstitial(manager.context);
        manager.interstitialAd = ad;
        MaxAd shown = ad("unit-9");

        // Being displayed or clicked does not reload. Being hidden and failing to display each
        // call loadAd once, taking the count from 0 to 1 to 2.
        manager.onAdDisplayed(shown);
        manager.onAdClicked(shown);
        assertEquals(0, ad.loads);
        manager.onAdHidden(shown);
        assertEquals(1, ad.loads);
        manager.onAdDisplayFailed(shown, error());
        assertEquals(2, ad.loads);

        // Each of the four callbacks logs exactly one event, and that event carries the fake ad's
        // unit, network, placement and latency.
        for (String status : new String[]{"onAdDisplayed", "onAdClicked", "onAdHidden", "onAdDisplayFailed"}) {
            List<String> logged = events("InterstitialAds", "status=" + status);
            assertEquals(status, 1, logged.size());
            assertContains(logged.get(0), "adUnitId=unit-9", "networkName=Net", "placement=Interstitials",
                    "requestLatencyMillis=42");
        }

        // Paid revenue is logged as a separate ad_impression event: the interstitial format
        // appears as INTER and the revenue of 0.25 appears as value, in USD.
        manager.onAdRevenuePaid(shown);
        List<String> revenue = events("ad_impression", "");
        assertEquals(1, revenue.size());
        assertContains(revenue.get(0), "ad_platform=appLovin", "ad_unit_name=unit-9", "ad_format=INTER",
                "ad_source=Net", "value=0.25", "currency=USD");
        // Idle with no reload pending: hidden and display-failed load at once, not later.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void interstitialShowsOnlyWhenAdsAreOnAndAnAdIsReady() {
        idle();
        AppIntManager manager = ExoPlayer.appManager;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FakeInterstitial ad = new FakeInterstitial(manager.context);
        manager.interstitialAd = ad;

        // With no ad ready, nothing is shown.
        manager.showInterstitial(activity);
        assertTrue(ad.shown.isEmpty());

        ad.ready = true;
        // The ad is now ready but ads are switched off, so it is still not shown.
        ExoPlayer.showAds = false;
        manager.showInterstitial(activity);
        assertTrue(ad.shown.isEmpty());

        ExoPlayer.showAds = true;
        // With both conditions met, the ad is shown once on the given activity, and showing it
        // does not itself trigger a load.
        manager.showInterstitial(activity);
        assertEquals(1, ad.shown.size());
        assertSame(activity, ad.shown.get(0));
        assertEquals(0, ad.loads);
    }

    @Test
    public void appOpenAdLogsUnderAppOpenAdsReloadsWhenUsedUpAndShowsOnlyWhenReady() {
        idle();
        AppOpenManager manager = ExoPlayer.appOpenManager;
        FakeAppOpen ad = new FakeAppOpen(manager.context);
        manager.appOpenAd = ad;
        MaxAd loaded = ad("open-1");

        // Loaded, displayed, clicked and load-failed leave the load count at 0; only hidden and
        // display-failed reload, giving 2. Unlike the interstitial, a failed app-open load
        // schedules nothing.
        manager.onAdLoaded(loaded);
        manager.onAdDisplayed(loaded);
        manager.onAdClicked(loaded);
        manager.onAdLoadFailed("open-1", error());
        assertEquals(0, ad.loads);
        manager.onAdHidden(loaded);
        manager.onAdDisplayFailed(loaded, error());
        assertEquals(2, ad.loads);
        for (String status : new String[]{"onAdLoaded", "onAdDisplayed", "onAdClicked", "onAdHidden", "onAdDisplayFailed"}) {
            List<String> logged = events("AppOpenAds", "status=" + status);
            assertEquals(status, 1, logged.size());
            assertContains(logged.get(0), "adUnitId=open-1", "networkName=Net", "requestLatencyMillis=42");
        }
        assertContains(events("AppOpenAds", "status=onAdLoadFailed").get(0), "message=no fill", "code=204", "detail=open-1");
        // App-open callbacks never log under the InterstitialAds name.
        assertTrue(events("InterstitialAds", "").isEmpty());
        // A failed load is not retried.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // showAdIfReady returns true only when the ad is ready and showAds is on; the three calls
        // cover not ready, ready but switched off, and both conditions met.
        assertFalse(manager.showAdIfReady());
        ad.ready = true;
        ExoPlayer.showAds = false;
        assertFalse(manager.showAdIfReady());
        ExoPlayer.showAds = true;
        assertTrue(manager.showAdIfReady());
        assertEquals(1, ad.shows);
    }

    @Test
    public void bannerReloadKeepsItsOneAttachedView() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeLayout container = new RelativeLayout(context);
        BannerAdWrapper banner = new BannerAdWrapper(context, container, new AdRequestFactory(),
                new ScarAdMetadata("banner", "unit-b"), 320, 50, error -> { }, new ScarBannerAdHandler());
        // Loading twice must not stack a second view: the container ends with exactly one child,
        // and that child is the wrapper's adView.
        banner.loadAd(new AdRequest.Builder().build());
        banner.loadAd(new AdRequest.Builder().build());
        assertEquals(1, container.getChildCount());
        assertSame(banner.adView, container.getChildAt(0));
    }

    // ---- helpers ----

    private static void assertRetryAfter(AppIntManager manager, FakeInterstitial ad, long seconds) {
        // The load count is taken before the failure so the check stays relative, since earlier
        // calls have already counted loads.
        int before = ad.loads;
        manager.onAdLoadFailed("unit-7", error());
        // The clock is advanced one millisecond short of the delay, where no reload may fire, and
        // then by the last millisecond, where exactly one must fire. For a 2 s delay that is 1999
        // ms, then 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 - 1));
        assertEquals("no reload before " + seconds + " s", before, ad.loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("reload after " + seconds + " s", before + 1, ad.loads);
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due, without skipping ahead to delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The analytics events logged under name whose parameters contain the given text. */
    private static List<String> events(String name, String containing) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Requiring the comma after the name keeps one event name from also matching a longer
            // name that starts with it; an empty containing string matches every event with that
            // name.
            if (item.msg.startsWith("Logging event: name=" + name + ",") && item.msg.contains(containing)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    /** Loads the plain ad stand-ins were asked for (they log each request; nothing fills). */
    private static int loadRequests(String adUnitId) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLovinSdk")) {
            // Counts every captured SDK log line that reports a load request for this unit id.
            if (item.msg.contains(adUnitId + ": load requested")) {
                count++;
            }
        }
        return count;
    }

    private static void assertContains(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text + " should contain " + part, text.contains(part));
        }
    }

    private static MaxError error() {
        // Fixed error values (code 204, message "no fill", mediated code -1) that the log
        // assertions then look for.
        return new MaxError() {
            @Override public int getCode() { return 204; }
            @Override public String getMessage() { return "no fill"; }
            @Override public int getMediatedNetworkErrorCode() { return -1; }
        };
    }

    private static MaxAd ad(String unitId) {
        // Apart from its unit id, every ad made here reports the same network, placement, 42 ms
        // latency, interstitial format and revenue of 0.25.
        return new MaxAd() {
            @Override public String getAdUnitId() { return unitId; }
            @Override public String getNetworkName() { return "Net"; }
            @Override public String getPlacement() { return "Interstitials"; }
            @Override public long getRequestLatencyMillis() { return 42; }
            @Override public MaxAdFormat getFormat() { return MaxAdFormat.INTERSTITIAL; }
            @Override public double getRevenue() { return 0.25; }
        };
    }

    /** The SDK's interstitial with a switch for "an ad is ready"; counts loads and records shows. */
    static final class FakeInterstitial extends MaxInterstitialAd {
        /**
         * loads counts loadAd calls instead of making a request, ready is what isReady returns,
         * and shown keeps each activity passed to showAd, in order.
         */
        int loads;
        boolean ready;
        final List<Activity> shown = new ArrayList<>();

        FakeInterstitial(Context context) {
            super("unit-7", context);
        }

        @Override public void loadAd() { loads++; }
        @Override public boolean isReady() { return ready; }
        @Override public void showAd(String placement, Activity activity) { shown.add(activity); }
    }

    /**
     * An app-open ad whose readiness the test sets directly; it counts loadAd and showAd calls
     * instead of loading or showing anything.
     */
    static final class FakeAppOpen extends MaxAppOpenAd {
        int loads;
        int shows;
        boolean ready;

        FakeAppOpen(Context context) {
            super("open-1", context);
        }

        @Override public void loadAd() { loads++; }
        @Override public boolean isReady() { return ready; }
        @Override public void showAd(String placement) { shows++; }
    }
}
