/*
 * Exercises the PIN sheet that the camera screen shows before opening the saved-videos list.
 * openPin launches the camera activity once per test without permissions and clicks the list
 * button; type presses keys on the sheet and then advances the clock so the delayed match check
 * runs. A new PIN must be entered twice and is then stored under "pin"; with a PIN already stored,
 * one correct entry opens the list. The static listener on PinDialogFragment is cleared after each
 * test so a sheet from one test cannot call into the next.
 */
package app.ui;

import static app.ui.CameraRig.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.exoplayerslowmotion.CameraActivity;
import com.example.exoplayerslowmotion.OutputActivity;
import com.example.exoplayerslowmotion.RecordedVideoListActivity;
import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.slomo.lapse.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import preferences.AppPreferences;

/** The PIN sheet in front of the saved-videos list, from the camera screen's button. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    /**
     * Indexed by digit value, so DIGITS['7' - '0'] is the seven key.
     */
    private static final int[] DIGITS = {R.id.buttonZero, R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour,
            R.id.buttonFive, R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine};

    private CameraActivity camera;

    @After
    public void reset() { PinDialogFragment.onPinEnteredListener = null; }

    /** Taps the camera screen's saved-videos button and returns the PIN sheet. */
    private PinDialogFragment openPin() {
        // The activity is reused across calls, so a second openPin in the same test shows the
        // sheet on the same activity and its started intents.
        if (camera == null) camera = launch(false).get();
        fragment(camera).binding.imageViewRecordedVideo.performClick();
        idle();
        return (PinDialogFragment) fragment(camera).getChildFragmentManager().findFragmentByTag("PinBottomSheetDialog");
    }

    /** Keys: digits, 'd' delete, 'c' cancel. */
    private static void type(PinDialogFragment pin, String keys) {
        for (char k : keys.toCharArray()) {
            // Only digits, 'd' and 'c' are valid keys; for '4', k - '0' is 4 and the buttonFour
            // view is clicked.
            int id = k == 'd' ? R.id.textViewDelete : k == 'c' ? R.id.textViewCancel : DIGITS[k - '0'];
            pin.getView().findViewById(id).performClick();
        }
        idleFor(200); // the match callback runs 100 ms later
    }

    private static String label(PinDialogFragment pin) { return pin.binding.textViewLabel.getText().toString(); }

    private Intent started() { return Shadows.shadowOf(camera).getNextStartedActivity(); }

    @Test
    public void newPinOpensTheSavedVideosNewestFirst() throws Exception {
        // The files are named by epoch milliseconds; the second name is 360000 ms (6 minutes)
        // larger, so it is the newer file and must be listed first.
        File folder = OutputActivity.getSaveDirectory();
        File older = video(new File(folder, "1700000000000.mp4"), 1);
        File newer = video(new File(folder, "1700000360000.mp4"), 1);

        PinDialogFragment pin = openPin();
        assertEquals(camera.getString(R.string.lbl_create_pin), label(pin));
        type(pin, "4711");
        assertEquals(camera.getString(R.string.lbl_confirm_pin), label(pin));
        type(pin, "4711");
        // After the matching confirmation the PIN is saved, the list opens and the sheet is
        // removed.
        assertEquals("4711", AppPreferences.getString("pin"));
        Intent list = started();
        assertEquals(RecordedVideoListActivity.class.getName(), list.getComponent().getClassName());
        assertFalse(pin.isAdded());

        // The list activity is built from the started intent and made visible so that its
        // RecyclerView lays out rows.
        RecordedVideoListActivity screen = Robolectric.buildActivity(RecordedVideoListActivity.class, list).setup().visible().get();
        idle();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getChildCount());
        // Row 0 holds the newer file; tapping its thumbnail opens it in the editor and closes the
        // list without deleting either file.
        rows.getChildAt(0).findViewById(R.id.imageView).performClick();
        idle();
        Intent editor = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(newer.getPath(), editor.getStringExtra("path"));
        assertTrue(screen.isFinishing());
        assertTrue(older.exists());
    }

    @Test
    public void confirmationMustMatchTheFirstEntry() {
        PinDialogFragment pin = openPin();
        type(pin, "1234");
        type(pin, "1243");
        // A mismatched confirmation clears the dots and stays on the confirm step.
        assertEquals("Pin does not match", ShadowToast.getTextOfLatestToast());
        assertEquals(camera.getString(R.string.lbl_confirm_pin), label(pin));
        assertFalse(pin.binding.imageViewOneInput.isSelected());
        // An unset PIN reads as "0".
        assertEquals("nothing stored", "0", AppPreferences.getString("pin"));
        assertNull(started());

        type(pin, "1234"); // compared with the first entry again
        assertEquals("1234", AppPreferences.getString("pin"));
        assertEquals(RecordedVideoListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void storedPinRefusesWrongDigitsAndTakesBackspaceAndCancel() {
        camera = launch(false).get();
        // Storing the PIN before openPin makes the sheet start on the enter step.
        AppPreferences.putString("pin", "2580");
        PinDialogFragment pin = openPin();
        assertEquals(camera.getString(R.string.lbl_enter_pin), label(pin));
        type(pin, "2581");
        assertEquals("Incorrect Pin", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.binding.imageViewOneInput.isSelected());
        assertNull(started());

        // Three digits select three dots; delete unselects the third and leaves two, so "80"
        // completes 2-5-8-0.
        type(pin, "259");
        assertTrue(pin.binding.imageViewThreeInput.isSelected());
        type(pin, "d");
        assertFalse(pin.binding.imageViewThreeInput.isSelected());
        assertTrue(pin.binding.imageViewTwoInput.isSelected());
        type(pin, "80");
        assertEquals(RecordedVideoListActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(pin.isAdded());

        pin = openPin();
        // Cancel closes the sheet partway through an entry, and nothing is started.
        type(pin, "25c");
        assertFalse(pin.isAdded());
        assertNull(started());
    }
}
