/*
 * Tests RecordedVideoListActivity against the folder returned by OutputActivity.getSaveDirectory:
 * list order, duration text, the empty label, and delete confirmation. The first test fills the
 * folder through OutputActivity's save button, so the list sees files named the way saves name
 * them, alongside an older video and a non-video file. The second test deletes rows one by one
 * through the confirmation dialog until the empty label shows. CameraRig's video and idle helpers
 * create the files and run the main looper.
 */
package com.example.exoplayerslowmotion;

import static app.ui.CameraRig.idle;
import static app.ui.CameraRig.video;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.slomo.lapse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The saved-videos list (the folder OutputActivity saves to). */
@RunWith(RobolectricTestRunner.class)
public class RecordedVideoListTest {

    /**
     * Reduces files to their bare names so expected and actual lists compare by order alone.
     */
    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        return names;
    }

    @Test
    public void savedVideosListNewestFirstWithDurations() throws Exception {
        File folder = OutputActivity.getSaveDirectory();
        // An older video, with a text file next to it that must not appear in the list.
        video(new File(folder, "1600000000000.mp4"), 1); // saved long ago
        Files.write(new File(folder, "notes.txt").toPath(), new byte[2048]);
        File export = video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.mp4"), 1);
        List<String> savedNow = new ArrayList<>();
        for (int i = 0; i < 2; i++) { // the output screen's save button, twice
            Thread.sleep(5);
            OutputActivity output = Robolectric.buildActivity(OutputActivity.class,
                    new Intent().putExtra("path", export.getPath())).setup().get();
            output.findViewById(R.id.buttonSave).performClick();
            idle();
            // Picks the one .mp4 that is neither the old file nor already recorded, and puts it at
            // the front, so savedNow ends up newest first.
            savedNow.add(0, folder.list((d, n) -> !n.startsWith("1600") && n.endsWith(".mp4") && !savedNow.contains(n))[0]);
        }
        // The expected order is the second save, then the first save, then the old file.
        savedNow.add("1600000000000.mp4");
        // Only the newest file gets a duration: 125400 ms is 125 s, shown as 02:05 in the first
        // row.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(new File(folder, savedNow.get(0)).getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125400");

        RecordedVideoListActivity screen = Robolectric.buildActivity(RecordedVideoListActivity.class).setup().visible().get();
        idle();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals(savedNow, names(screen.videoList));
        // The text file is left out, so there are three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("02:05", ((TextView) rows.getChildAt(0).findViewById(R.id.textViewDuration)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.textViewEmpty).getVisibility());
    }

    @Test
    public void deleteAsksAndOnlyYesRemoves() throws Exception {
        File folder = OutputActivity.getSaveDirectory();
        File older = video(new File(folder, "1700000000000.mp4"), 1);
        File newer = video(new File(folder, "1700000360000.mp4"), 1);
        RecordedVideoListActivity screen = Robolectric.buildActivity(RecordedVideoListActivity.class).setup().visible().get();
        idle();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);

        // Row 0 is the newer file. Answering no leaves it on disk and both rows on screen.
        rows.getChildAt(0).findViewById(R.id.buttonDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.delete_msg), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(newer.exists());
        assertEquals(2, rows.getChildCount());

        rows.getChildAt(0).findViewById(R.id.buttonDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread tasks one at a time, at most 20, until the file is gone, so the
        // removed row's view is still attached for the click that follows.
        for (int i = 0; newer.exists() && i < 20; i++) shadowOf(Looper.getMainLooper()).runOneTask(); // the delete, not the layout
        rows.getChildAt(1).findViewById(R.id.imageView).performClick(); // the removed row: no position, ignored
        idle();
        // Clicking the removed row starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(Arrays.asList(older.getName()), names(screen.videoList));
        assertEquals(1, rows.getChildCount());

        // Deleting the last file empties the list and shows the empty label.
        rows.getChildAt(0).findViewById(R.id.buttonDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(older.exists());
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewEmpty).getVisibility());
    }
}
