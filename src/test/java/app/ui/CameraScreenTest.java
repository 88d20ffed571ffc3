/*
 * Drives the camera screen under Robolectric: each test sets up the shadow camera through
 * CameraRig, launches CameraActivity with or without permissions, opens the preview of its
 * Camera2VideoFragment and then acts on the fragment's views and listeners. Recording tests go
 * through recordTake, which starts a take, copies a prepared file to the recorder's output path
 * and registers a video track for it with ShadowMediaExtractor, so the stop path can read a
 * format. The fragment's static fpsRange outlives each test, so resetStatics sets it back to
 * 30..30 after every one. Results are read from started intents, toasts, dialogs, the loader's
 * visibility and the capture request builder.
 */
package app.ui;

import static app.ui.CameraRig.*;
import static org.junit.Assert.*;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaFormat;
import android.util.Range;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.exoplayerslowmotion.CameraActivity;
import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.google.android.material.slider.Slider;
import com.slomo.lapse.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import androidx.privacysandbox.ads.adservices.java.internal.ActionDispatcher;

/** The camera screen (CameraActivity + Camera2VideoFragment) on Robolectric's camera shadow. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    /**
     * Runs after every test because the slider test writes 120..120 into a static field, which
     * would otherwise carry into the next test in the same JVM.
     */
    @After
    public void resetStatics() {
        Camera2VideoFragment.fpsRange = Range.create(30, 30);
    }

    /**
     * One take: starts recording, turns the phone upright (ignored while recording), lets the recorder "write"
     * content (frameRate false: its video track has none) and stops. Returns the recorder's file.
     */
    private static File recordTake(Camera2VideoFragment frag, File content, boolean frameRate) throws Exception {
        startTake(frag);
        // Reported after the start, so the test shows that the rotation comes from the angle held
        // when the take began, not from the final one.
        frag.getOrientationListener().onOrientationChanged(0);
        File out = new File(frag.getOutputPath());
        // REPLACE_EXISTING lets the copy succeed even when the recorder has already created the
        // output file.
        Files.copy(content.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The track is 320x240, so a take rotated by 90 or 270 degrees is expected to come out as
        // 240,320, as the first test checks.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // Leaving KEY_FRAME_RATE out is the case the stop path does not carry further: no editor
        // is started, as stopOutcomes shows.
        if (frameRate) format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        // The extractor shadow answers only for data sources registered here, keyed by the output
        // file's path; the 16 bytes are the sample data of the single track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(out.getPath()), format, new byte[16]);
        // A second click on the record button stops the take, and idle lets the stop handling run
        // before isRecording is checked.
        frag.binding.video.performClick();
        idle();
        assertFalse(frag.isRecording);
        return out;
    }

    @Test
    public void recordingIsRotatedAndOpensTheEditor() throws Exception {
        camera(true, true);
        CameraActivity act = launch(true).get();
        Camera2VideoFragment frag = fragment(act);
        openPreview(frag);
        assertNotNull("preview session", frag.captureSession);
        // The sample clip is written into the activity's cache dir; only the size of the resulting
        // video is checked later.
        File sample = video(new File(act.getCacheDir(), "sample.mp4"), 1);

        frag.getOrientationListener().onOrientationChanged(90); // held sideways when the take starts
        File recorded = recordTake(frag, sample, true);
        // The loader shows right after stop because a sideways take goes through the rotation step
        // before the editor opens.
        assertEquals(View.VISIBLE, frag.binding.frameLayoutLoder.getVisibility());
        // The editor is started only after the rotation finishes, so the test waits for the start
        // instead of reading the next intent at once.
        Intent next = awaitStarted(act);
        assertEquals(SelectVideoActivity.class.getName(), next.getComponent().getClassName());
        // videoSize reports width,height: the 320x240 track, held at 90 degrees, comes out as
        // 240,320.
        assertEquals("turned upright", "240,320", videoSize(new File(next.getStringExtra("path"))));
        // The unrotated recording is removed once the rotated file exists, and the editor receives
        // the new file's path.
        assertFalse("source deleted", recorded.exists());
        assertEquals(View.GONE, frag.binding.frameLayoutLoder.getVisibility());
    }

    @Test
    public void fpsSliderFollowsHighSpeedRangesAndSetsTheRate() throws Exception {
        // With this rig setting the slider spans 30..60; the second half checks the wider 30..240
        // span.
        camera(true, false);
        ActivityController<CameraActivity> c = launch(true);
        Camera2VideoFragment frag = fragment(c.get());
        openPreview(frag);
        assertEquals(30f, frag.rangePicker.getValueFrom(), 0f);
        assertEquals(60f, frag.rangePicker.getValueTo(), 0f);
        assertEquals("60 FPS", frag.binding.textViewHigh.getText().toString());
        // The activity is torn down before the rig is changed, so the next launch opens the camera
        // with the new characteristics.
        c.pause().stop().destroy();

        camera(true, true);
        frag = fragment(launch(true).get());
        openPreview(frag);
        Slider slider = frag.rangePicker;
        assertEquals(30f, slider.getValueFrom(), 0f);
        assertEquals(240f, slider.getValueTo(), 0f);
        assertEquals("30 FPS", frag.binding.textViewLow.getText().toString());
        assertEquals("240 FPS", frag.binding.textViewHigh.getText().toString());

        // Choosing 120 sets both ends of the static range to 120, and the preview request builder
        // gets the same target range.
        slider.setValue(120f);
        idle();
        assertEquals(Range.create(120, 120), Camera2VideoFragment.fpsRange);
        assertEquals(Range.create(120, 120), frag.getPreviewRequestBuilder().get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));
        // Starting a take builds the record request, which must carry the chosen range too; the
        // slider is disabled so the rate cannot change during a take.
        startTake(frag);
        assertEquals("record request", Range.create(120, 120), frag.getPreviewRequestBuilder().get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));
        assertFalse("slider locked while recording", slider.isEnabled());
    }

    @Test
    public void flashTogglesTorchOrExplainsItsAbsence() {
        camera(true, false);
        ActivityController<CameraActivity> c = launch(true);
        Camera2VideoFragment frag = fragment(c.get());
        openPreview(frag);
        ImageView flash = frag.binding.imageViewFlash;
        // Each click toggles the torch: first FLASH_MODE_TORCH with the on icon, then
        // FLASH_MODE_OFF with the off icon.
        flash.performClick();
        idle();
        assertTrue(frag.getFlashEnabled());
        assertEquals(Integer.valueOf(CaptureRequest.FLASH_MODE_TORCH), frag.getPreviewRequestBuilder().get(CaptureRequest.FLASH_MODE));
        assertEquals(R.drawable.ic_flash_on, Shadows.shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        idle();
        assertFalse(frag.getFlashEnabled());
        assertEquals(Integer.valueOf(CaptureRequest.FLASH_MODE_OFF), frag.getPreviewRequestBuilder().get(CaptureRequest.FLASH_MODE));
        assertEquals(R.drawable.ic_flash_off, Shadows.shadowOf(flash.getDrawable()).getCreatedFromResId());
        c.pause().stop().destroy();

        // Here the rig reports no flash, so the button is hidden, yet it still answers a click
        // with a toast and leaves the flag false.
        camera(false, false);
        c = launch(true);
        frag = fragment(c.get());
        openPreview(frag);
        assertEquals(View.INVISIBLE, frag.binding.imageViewFlash.getVisibility());
        frag.binding.imageViewFlash.performClick();
        idle();
        assertFalse(frag.getFlashEnabled());
        assertEquals("your device does not supported", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();

        camera(null, false); // no flash key at all: the camera-error dialog, whose OK closes the screen
        c = launch(true);
        frag = fragment(c.get());
        openPreview(frag);
        // The missing key makes the camera open fail, so no device is kept.
        assertNull(frag.cameraDevice);
        DialogFragment dialog = (DialogFragment) frag.getChildFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertEquals(c.get().getString(R.string.camera_error), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(c.get().isFinishing());
        assertEquals("open/close permit given back, so onPause cannot wait forever", 1, frag.cameraOpenCloseLock.availablePermits());
        c.pause().stop().destroy();
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void withNoCameraThePermitIsGivenBackAndTheScreenPauses() {
        camera(true, false);
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Removing camera "0" leaves the manager with no camera ids, so the open path finds
        // nothing to open.
        Shadows.shadowOf(manager).removeCamera("0"); // an empty camera list
        ActivityController<CameraActivity> c = launch(true);
        Camera2VideoFragment frag = fragment(c.get());
        openPreview(frag);
        assertNull(frag.cameraDevice);
        // One free permit shows that the open path released the lock when it found no camera, so
        // the pause below does not block.
        assertEquals(1, frag.cameraOpenCloseLock.availablePermits());
        c.pause().stop().destroy();
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void withoutPermissionsTheScreenAsksForThem() {
        camera(true, true);
        // launch(false) starts the activity without the camera and audio permissions granted.
        CameraActivity act = launch(false).get();
        Camera2VideoFragment frag = fragment(act);
        openPreview(frag);
        assertNull("camera stays closed", frag.cameraDevice);
        String[] asked = Shadows.shadowOf(act).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), Arrays.asList(asked));
        // Request code 1 with -1 (PERMISSION_DENIED) for both permissions answers the request as a
        // full denial.
        act.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        idle();
        DialogFragment dialog = (DialogFragment) frag.getChildFragmentManager().findFragmentByTag("dialog");
        assertNotNull("denial explained", dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void hintsChainOnceAndSkipAHiddenSlider() {
        // Hints are spotlight overlays found in the decor view; they appear one at a time, and
        // each click dismisses the current one and shows the next.
        ActivityController<CameraActivity> c = launch(true);
        View decor = c.get().getWindow().getDecorView();
        String[] expected = {"Tap to record your videos", "Change your video FPS", "Private library of your recorded video"};
        for (String text : expected) {
            assertEquals(1, hints(decor).size());
            assertEquals(text, hints(decor).get(0).getContentText().toString());
            hints(decor).get(0).performClick();
            idle();
        }
        assertTrue(hints(decor).isEmpty());
        c.pause().stop().destroy();

        c = launch(true); // second start: already shown
        assertTrue(hints(c.get().getWindow().getDecorView()).isEmpty());
        c.pause().stop().destroy();

        // Setting the stored flag back to "0" makes the hints show again on the next launch.
        preferences.AppPreferences.putString("isSpotlightViewShown", "0");
        ShadowBuild.setHardware("exynos9820"); // the FPS slider is hidden on Exynos devices
        c = launch(true);
        decor = c.get().getWindow().getDecorView();
        assertEquals(View.GONE, fragment(c.get()).rangePicker.getVisibility());
        // Clicking the first hint skips the FPS hint because its slider is GONE, and goes straight
        // to the library hint.
        hints(decor).get(0).performClick();
        idle();
        assertEquals("Private library of your recorded video", hints(decor).get(0).getContentText().toString());
    }

    @Test
    public void stopOutcomes() throws Exception {
        camera(true, true);
        CameraActivity act = launch(true).get();
        Camera2VideoFragment frag = fragment(act);
        openPreview(frag);
        File sample = video(new File(act.getCacheDir(), "sample.mp4"), 1);

        frag.getOrientationListener().onOrientationChanged(10); // upright: no ffmpeg, the take goes to the editor
        File take = recordTake(frag, sample, true);
        // An upright take goes to the editor under its own path, and the loader is never shown.
        assertEquals(take.getPath(), Shadows.shadowOf(act).getNextStartedActivity().getStringExtra("path"));
        assertEquals(View.GONE, frag.binding.frameLayoutLoder.getVisibility());
        // After each take the preview session is reopened; the test waits for it and then lets
        // 1100 ms of scheduled work pass before the next take.
        await(() -> frag.captureSession != null);
        idleFor(1100);

        recordTake(frag, sample, false); // no frame rate: not taken further
        assertNull(Shadows.shadowOf(act).getNextStartedActivity());
        assertEquals(View.GONE, frag.binding.frameLayoutLoder.getVisibility());
        await(() -> frag.captureSession != null);
        idleFor(1100);

        File broken = new File(act.getCacheDir(), "broken.mp4"); // ffmpeg cannot read it
        Files.write(broken.toPath(), new byte[4096]);
        // At 270 degrees the take goes into rotation again, this time on a file that cannot be
        // decoded.
        frag.getOrientationListener().onOrientationChanged(270);
        recordTake(frag, broken, true);
        // The loader shows while the rotation runs and is hidden once it fails, followed by the
        // failure toast and no editor.
        assertEquals(View.VISIBLE, frag.binding.frameLayoutLoder.getVisibility());
        await(() -> frag.binding.frameLayoutLoder.getVisibility() == View.GONE);
        assertEquals("process failed ", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(act).getNextStartedActivity());

        frag.binding.frameLayoutLoder.setVisibility(View.VISIBLE); // a cancelled run reports 255
        // Called directly with the fragment and a path, so the cancel branch runs without a real
        // rotation having started.
        new ActionDispatcher(2, frag, new File(act.getCacheDir(), "x.mp4")).apply(255);
        assertEquals(View.GONE, frag.binding.frameLayoutLoder.getVisibility());
        assertEquals("process cancel ", ShadowToast.getTextOfLatestToast());
    }
}
