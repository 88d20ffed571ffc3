/*
 * Drives IntroductionActivity under Robolectric. Page one's button moves the pager to page two,
 * and page two's button asks for camera and microphone access and, once both are granted, opens
 * CameraActivity. Connectivity decides whether remote config fetches or loads its XML defaults.
 * FirebaseRemoteConfig.getInstance() and ProgressDialogFragment.instance live for the whole
 * process, so setUp and tearDown clear the config's caches, and tearDown also resets the fragment
 * and the default locale. Results are read from the activity's shadow, the latest dialog, the
 * default shared preferences and the Camera2Video log tag.
 */
package com.example.exoplayerslowmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.slomo.lapse.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.ui.IntroductionOneFragment;
import app.ui.IntroductionTwoFragment;
import app.ui.ProgressDialogFragment;

/** The introduction pager, its permission step and its two remote-config branches. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
    /**
     * Captured before each test so tearDown can put the process-wide default locale back if a test
     * changes it.
     */
    private Locale defaultLocale;

    @Before
    public void setUp() {
        defaultLocale = Locale.getDefault();
        resetRemoteConfig();
    }

    @After
    public void tearDown() {
        // the remote-config stand-in and the progress fragment are process-wide: put them back
        resetRemoteConfig();
        ProgressDialogFragment.instance = null;
        Locale.setDefault(defaultLocale);
    }

    private static void resetRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // All three caches are emptied so that keys and defaults left by one test cannot satisfy
        // another test's assertions.
        config.fetchedConfigsCache.clear();
        config.activatedConfigsCache.clear();
        config.defaultConfigsCache.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the first attached fragment of the requested type and fails with that type's name if
     * none is attached.
     */
    private static <T extends Fragment> T page(IntroductionActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    /** Opens the intro (stored language French) and walks to page two with page one's button. */
    private static IntroductionActivity openAtPageTwo() {
        // French is stored before the intro opens; the tests then check whether it became "en" or
        // stayed "fr".
        prefs().edit().putString("language_key", "fr").commit();
        IntroductionActivity activity = Robolectric.buildActivity(IntroductionActivity.class).setup().visible().get();
        // Idling lets the pager and any posted config work settle before the current page is read.
        idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        // Page one's allow button is what moves the pager from item 0 to item 1.
        page(activity, IntroductionOneFragment.class).requireView().findViewById(R.id.buttonAllow).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        return activity;
    }

    @Test
    public void onlineGrantedOpensTheCameraAsNewTaskInEnglish() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front lets page two's button go straight on, without a
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        IntroductionActivity activity = openAtPageTwo();

        // connected: the fetch fails (no server), the completion listener logs it, no defaults are loaded
        assertTrue(ShadowLog.getLogsForTag("Camera2Video").stream().anyMatch(l -> "Fetch failed".equals(l.msg)));
        // The fetch failed and no defaults were loaded, so an unknown key reads back as an empty
        // string.
        assertEquals("", activity.remoteConfig.getString("sma_productId"));

        page(activity, IntroductionTwoFragment.class).requireView().findViewById(R.id.buttonAllow).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        // Masking the flags with both bits and comparing against both bits fails if either one is
        // missing.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, next.getFlags() & newTask);
        // Going on to the camera replaces the stored French with English.
        assertEquals("en", prefs().getString("language_key", null));
    }

    @Test
    public void anyDeniedPermissionShowsTheAlertAndStays() {
        IntroductionActivity activity = openAtPageTwo();
        page(activity, IntroductionTwoFragment.class).requireView().findViewById(R.id.buttonAllow).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // With nothing granted, camera and microphone are asked for together in a single request.
        assertEquals(2, request.requestedPermissions.length);
        // the system's permission screen, not the camera
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // camera granted, microphone denied
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1});
        // A result of 0 for the camera and -1 for the microphone, so one denial out of two is
        // enough to show the alert. Its text is the permission_request string followed by a
        // period.
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.permission_request) + ".",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The alert leaves the user on the intro: no activity is started, the intro is not
        // finishing, and the language stays French.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("fr", prefs().getString("language_key", null));
    }

    @Test
    public void offlineLoadsEveryDefaultFromRemoteConfigXml() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and no default network, the activity treats the device as
        // offline.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        IntroductionActivity activity = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        idle();

        Map<String, String> expected = new HashMap<>();
        expected.put("sm_forceClosePage", "false");
        expected.put("sm_convertToPro", "false");
        expected.put("sma_showAd", "true");
        expected.put("sma_allProducts", "sub_weekly,sub_monthly,sub_yearly");
        expected.put("sma_productId", "sub_yearly");
        expected.put("sm_productHeaderTitle", ",,Best value");
        expected.put("sm_showSubtitle", "false");
        expected.put("sm_purchaseTitle", "Remove Ads Now!");
        expected.put("sm_autoRenewsText", "Subscription renews automatically. Cancel anytime.");
        // Reads the defaults cache directly; each value comes back in string form, so the booleans
        // compare as "true" and "false".
        JSONObject defaults = activity.remoteConfig.defaultConfigsCache.getBlocking().getConfigs();
        Map<String, String> loaded = new HashMap<>();
        for (Iterator<String> keys = defaults.keys(); keys.hasNext(); ) {
            String key = keys.next();
            loaded.put(key, defaults.getString(key));
        }
        assertEquals(expected, loaded);
        // the app reads them through the config, typed; no fetch was tried
        assertTrue(activity.remoteConfig.getBoolean("sma_showAd"));
        assertFalse(activity.remoteConfig.getBoolean("sm_forceClosePage"));
        // No "Fetch failed" line shows that no fetch was tried while offline, unlike in the online
        // test.
        assertTrue(ShadowLog.getLogsForTag("Camera2Video").stream().noneMatch(l -> "Fetch failed".equals(l.msg)));
    }
}
