/*
 * Opens OutputActivity on a video that CameraRig writes into the app's external "slow-mow" folder.
 * It checks the save, share, remove-ads and close buttons, the review prompt, and the storage
 * permission step on API 28. Two Robolectric hooks record what the app asks of the system.
 * MediaStoreScanner answers the media store's scan_file call and notes each path. RecordingGrants
 * notes each URI grant. Both write into static lists that tearDown clears, and tearDown also puts
 * SDK_INT back to 35. The key of the intent extra, "path" or "original_video", picks the
 * activity's mode.
 */
package com.example.exoplayerslowmotion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.slomo.lapse.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.CameraRig;

/** The output screen's four controls on a video exported into the editor's folder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OutputActivityTest.RecordingGrants.class)
public class OutputActivityTest {
    /**
     * awaitScan polls scanned in a sleep loop, which means entries may be added from another
     * thread; copy-on-write lists keep those reads consistent.
     */
    static final List<String> grants = new CopyOnWriteArrayList<>();
    static final List<String> scanned = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private File exported;

    @Before
    public void setUp() throws Exception {
        // The file name is the one that reappears at the end of the shared content URI.
        exported = new File(app.getExternalFilesDir("slow-mow"), "1700000000000.mp4");
        CameraRig.video(exported, 2, false);
        // The recorder is registered under the real media store authority, so the app's scan
        // request reaches it.
        Robolectric.setupContentProvider(MediaStoreScanner.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        grants.clear();
        scanned.clear();
        // Restores SDK_INT because one test lowers it to 28; if an assertion failed between
        // setting it and resetting it, later tests would otherwise run with it lowered.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void savesSharesOffersTheSalesPageAndCloses() throws Exception {
        OutputActivity activity = open("path", exported);
        // The output folder does not exist until the first save, which creates it and puts one
        // byte-identical copy in it.
        assertFalse(activity.outputDir.exists());
        activity.findViewById(R.id.buttonSave).performClick();
        File[] saved = activity.outputDir.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(exported.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(app.getString(R.string.video_saved, saved[0].getPath()), ShadowToast.getTextOfLatestToast());
        // The scan request is checked by polling, because it may not have arrived yet when the
        // click returns.
        awaitScan(saved[0]);

        // Registering a chooser activity that accepts ACTION_CHOOSER gives the share intent
        // something to resolve to.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(chooser, filter);
        activity.findViewById(R.id.buttonShare).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT; that intent carries the video
        // type and a content URI under the provider's slow_mow path.
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.slomo.lapse.provider/slow_mow/1700000000000.mp4", uri.toString());
        // Reading the URI back through the resolver returns the exported bytes, which shows that
        // slow_mow maps to the export folder.
        try (java.io.InputStream shared = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(exported.toPath()), shared.readAllBytes());
        }
        // Sharing must grant read access on the URI to the "android" package; the list of grants
        // is the failure message.
        assertTrue(grants.toString(), grants.contains("android " + uri + " read"));

        activity.findViewById(R.id.buttonRemoveAds).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SalesPageDialog"));

        // Closing finishes the activity, and the first dialog shown carries the enjoy_app text.
        activity.findViewById(R.id.buttonClose).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.enjoy_app), message(ShadowDialog.getShownDialogs().get(0)));
    }

    @Test
    public void reviewIsAskedOnceAndNeverInOriginalMode() {
        // In original_video mode, closing finishes the activity without showing any dialog.
        OutputActivity original = open("original_video", exported);
        original.findViewById(R.id.buttonClose).performClick();
        assertTrue(original.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        OutputActivity first = open("path", exported);
        first.findViewById(R.id.buttonClose).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the first prompt leads to a second dialog asking for a store review;
        // confirming that one opens the market page for the package.
        idle();
        AlertDialog store = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.review_on_store), message(store));
        store.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.slomo.lapse", shadowOf(first).getNextStartedActivity().getDataString());

        // Clearing the recorded dialogs lets getLatestDialog see only what the next activity
        // shows.
        ShadowDialog.reset();
        // A new activity instance still remembers that the question was answered, so the answer
        // outlives the activity that took it.
        OutputActivity second = open("path", exported);
        second.findViewById(R.id.buttonClose).performClick();
        assertTrue(second.isFinishing());
        assertNull(ShadowDialog.getLatestDialog()); // the store question was answered
    }

    @Test
    public void saveUpToApi28AsksForStorageFirstAndAMissingVideoIsNotSaved() {
        OutputActivity activity = open("path", exported);
        // SDK_INT is lowered only around the click, so the save takes the API 28 path and asks for
        // WRITE_EXTERNAL_STORAGE instead of writing.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        activity.findViewById(R.id.buttonSave).performClick();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(activity.outputDir.exists());
        // A denied result (-1) saves nothing. After the grant, a granted result (0) carries out
        // the save and leaves one file.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertFalse(activity.outputDir.exists()); // denied: nothing saved
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertEquals(1, activity.outputDir.listFiles().length);

        // A source file that does not exist gives the failure toast, and the folder still holds
        // only the copy from the granted save.
        OutputActivity missing = open("path", new File(exported.getParentFile(), "gone.mp4"));
        missing.findViewById(R.id.buttonSave).performClick();
        assertEquals(app.getString(R.string.video_save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, missing.outputDir.listFiles().length); // no empty copy left behind
    }

    private static OutputActivity open(String key, File video) {
        // The video path goes under the given key, which decides the mode the activity opens in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutputActivity.class).putExtra(key, video.getPath());
        return Robolectric.buildActivity(OutputActivity.class, intent).setup().visible().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void awaitScan(File file) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s in all), idling the main looper on each
        // round so work posted after the save can run.
        for (int i = 0; i < 500 && !scanned.contains(file.getPath()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(scanned.toString(), scanned.contains(file.getPath()));
    }

    /** Stands for the media store: records the files it is asked to scan. */
    public static class MediaStoreScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if ("scan_file".equals(method)) {
                scanned.add(arg);
            }
            Bundle out = new Bundle();
            // Every call, whatever its method, gets back the same media URI under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/video/media/1"));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * The other provider operations are left empty.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Robolectric keeps no record of URI grants; this one does. */
    @Implements(className = "android.app.ContextImpl")
    public static class RecordingGrants extends ShadowContextImpl {
        @Implementation
        protected void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
            // Adds "package uri", plus " read" when the read flag is set, which is the exact text
            // the share test looks for. The grant itself is not passed on.
            grants.add(toPackage + " " + uri + ((modeFlags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0 ? " read" : ""));
        }
    }
}
