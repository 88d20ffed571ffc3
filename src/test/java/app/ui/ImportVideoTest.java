/*
 * Checks both ways of importing a video from the camera screen into the editor, backed by two fake
 * content providers that read the static served list. Docs answers any query with one row naming
 * the first served file and opens that file read-only; Media, registered under the media
 * authority, lists every served file as a video row for the external video URI and returns an
 * empty cursor for any other URI. Tests fill served before starting the pick, and clear empties it
 * after each test so one test's files are never served to the next.
 */
package app.ui;

import static app.ui.CameraRig.*;
import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.exoplayerslowmotion.CameraActivity;
import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.slomo.lapse.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mediapicker.MediaPickerDialog;

/** Importing a video from the camera screen's gallery button into the editor. */
@RunWith(RobolectricTestRunner.class)
public class ImportVideoTest {
    /** What the test providers serve: the picked document, or the device's videos newest first. */
    static final List<File> served = new ArrayList<>();

    @After
    public void clear() { served.clear(); }

    /** A document provider (content://test.docs/...) serving served.get(0) as "holiday clip.mp4". */
    public static class Docs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The projection is ignored: both OpenableColumns come back every time, and the display
         * name becomes the name of the copy in the cache dir.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{"holiday clip.mp4", served.get(0).length()});
            return c;
        }
        /**
         * The URI does not matter: content always comes from the first served file, so served must
         * hold a file before a pick resolves here.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(served.get(0), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * Writes are not supported: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The media store (authority "media"): every served file as a video row, 2 s long. */
    public static class Media extends Docs {
        /**
         * Rows follow the caller's projection order, so each requested column gets a value
         * whatever the picker asks for.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(projection);
            if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) return c;
            for (int n = 0; n < served.size(); n++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = served.get(n).getPath(); break;
                        case MediaStore.MediaColumns.SIZE: row[i] = served.get(n).length(); break;
                        // DATE_ADDED falls as the index rises (1000, 999, ...), so the served
                        // order is newest first.
                        case MediaStore.MediaColumns.DATE_ADDED: row[i] = 1000L - n; break;
                        // Every other column, duration included, reads 2000, which the picker
                        // shows as 0:02.
                        default: row[i] = 2000L;
                    }
                }
                c.addRow(row);
            }
            return c;
        }
    }

    @Test
    public void documentPickerCopiesTheVideoAndOpensTheEditor() throws Exception {
        CameraActivity act = launch(true).get();
        Camera2VideoFragment frag = fragment(act);
        served.add(video(new File(act.getExternalCacheDir(), "source.mp4"), 1));
        Robolectric.setupContentProvider(Docs.class, "test.docs");
        ShadowActivity camera = Shadows.shadowOf(act);

        frag.binding.imageViewVideo.performClick();
        idle();
        ShadowActivity.IntentForResult pick = camera.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        camera.getNextStartedActivity(); // the same picker intent

        camera.receiveResult(pick.intent, Activity.RESULT_CANCELED, null); // backed out of the picker
        idle();
        assertNull(camera.getNextStartedActivity());
        assertFalse(act.isFinishing());

        frag.binding.imageViewVideo.performClick();
        idle();
        pick = camera.getNextStartedActivityForResult();
        camera.getNextStartedActivity();
        camera.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gone/document/1")));
        // Nothing is registered under test.gone, so the copy has no source.
        idle(); // no provider answers: nothing is copied, so the editor is not opened
        assertNull(camera.getNextStartedActivity());
        assertFalse(act.isFinishing());

        frag.binding.imageViewVideo.performClick();
        idle();
        pick = camera.getNextStartedActivityForResult();
        // The document number is arbitrary: Docs ignores the path and serves served.get(0).
        camera.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.docs/document/7")));
        idle();
        Intent next = camera.getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), next.getComponent().getClassName());
        // The copy is named after DISPLAY_NAME inside the app cache dir and must match the source
        // byte for byte.
        assertEquals(new File(act.getCacheDir(), "holiday clip.mp4").getPath(), next.getStringExtra("path"));
        assertArrayEquals(Files.readAllBytes(served.get(0).toPath()), Files.readAllBytes(new File(next.getStringExtra("path")).toPath()));
        // The editor replaces the task, so both NEW_TASK and CLEAR_TASK must be set, and the
        // camera screen finishes.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, next.getFlags() & task);
        assertTrue(act.isFinishing());
    }

    @Test
    public void mediaPickerListsTheVideosAndOpensTheChosenOne() throws Exception {
        CameraActivity act = launch(true).get();
        Camera2VideoFragment frag = fragment(act);
        // The file at index 0 is dated newer, so the second grid cell is older.mp4, the file the
        // click below must open.
        served.add(video(new File(act.getExternalCacheDir(), "newer.mp4"), 1));
        served.add(video(new File(act.getExternalCacheDir(), "older.mp4"), 2));
        Robolectric.setupContentProvider(Media.class, "media");
        // Granting the permission first makes the launcher's result positive, which opens the
        // picker.
        Shadows.shadowOf(act.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        frag.getPermissionLauncher().launch(Manifest.permission.READ_EXTERNAL_STORAGE); // granted: the picker opens
        idle();
        MediaPickerDialog picker = (MediaPickerDialog) act.getSupportFragmentManager().findFragmentByTag("UwMediaPicker");
        assertNotNull(picker);
        ViewGroup root = (ViewGroup) picker.getView();
        // The picker view is measured and laid out by hand so that the RecyclerView creates its
        // item views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The grid is read as the root's second child.
        RecyclerView grid = (RecyclerView) root.getChildAt(1);
        assertEquals(2, grid.getChildCount());
        View second = grid.getChildAt(1);
        assertEquals("0:02", ((TextView) second.findViewById(R.id.item_gallery_video_tv_video_duration)).getText().toString());

        second.performClick();
        idle();
        Intent next = Shadows.shadowOf(act).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(served.get(1).getPath(), next.getStringExtra("path"));
        // Choosing a video also dismisses the picker.
        assertNull(act.getSupportFragmentManager().findFragmentByTag("UwMediaPicker"));
    }
}
