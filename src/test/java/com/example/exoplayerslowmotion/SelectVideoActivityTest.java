/*
 * Robolectric tests that drive the speed-curve editor through its real views, players and ffmpeg
 * runs. open() starts the activity on a generated clip and waits until the player knows the clip's
 * length. drag() sends a touch gesture to the knot view, and idleUntil() steps the main looper
 * while really sleeping, so that the player, timer and ffmpeg threads make progress. ffprobe at
 * /usr/bin reads stream types, durations and bit rates, both for the assertions and for the
 * ProbedRetriever shadow, which feeds that metadata to MediaMetadataRetriever. tearDown clears
 * mobile-ffmpeg's static Config state between tests.
 */
package com.example.exoplayerslowmotion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.ui.BiasLayoutParams;
import app.ui.CameraRig;
import app.ui.InstructionDialogFragment;

/** The speed-curve editor: knots, playback with the curve's speeds, and the ffmpeg export. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = SelectVideoActivityTest.ProbedRetriever.class)
public class SelectVideoActivityTest {
    /**
     * Holds the generated clips and the bad input file; JUnit deletes the folder after each test.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    /**
     * mobile-ffmpeg keeps its callbacks in static Config fields, so after each test a possibly
     * running execution is cancelled and both callbacks are cleared, which stops one test's export
     * from reporting into the next.
     */
    @After
    public void tearDown() {
        Config.nativeFFmpegCancel(0);
        Config.statisticsCallbackFunction = null;
        Config.logCallbackFunction = null;
    }

    @Test
    public void bentCurvePlaysAndExportsALongerVideoToTheOutputScreen() throws Exception {
        // A 10 s clip with an audio track, written by CameraRig into the temporary folder.
        File input = video(10, true);
        SelectVideoActivity activity = open(input).get();
        // The activity works on a byte-for-byte copy of the input inside its "slow-mow" external
        // files directory, not on the file it was given.
        assertEquals(activity.getExternalFilesDir("slow-mow"), activity.inputFile.getParentFile());
        assertArrayEquals(Files.readAllBytes(input.toPath()), Files.readAllBytes(activity.inputFile.toPath()));
        // The instruction dialog is shown on the first open; the fragment is only gone once the
        // looper has run the close.
        InstructionDialogFragment instructions = (InstructionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("InstructionDialog");
        instructions.binding.closeButton.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("InstructionDialog"));

        drag(activity, 2, 0, 200); // the middle knot to the bottom: the slowest speed
        activity.binding.lottieAnimationView.performClick();
        // Playback starts on the player's own thread, so the test waits for it rather than
        // asserting right after the click.
        idleUntil(() -> activity.mVideoPlayer.isPlaying(), "playback");
        // The nine speeds put the knots at even indexes and the marks between them at odd ones, so
        // index 4 belongs to the middle knot, which at the bottom gets the slowest scale.
        assertEquals(0.29f, activity.timeScales.get(4), 0f);

        activity.binding.textViewExport.performClick();
        // The progress overlay appears at once on the click, before any ffmpeg output, showing the
        // step text "1 of 2".
        assertEquals(View.VISIBLE, activity.binding.frameLayout.getVisibility());
        assertEquals("1 of 2", activity.binding.textViewPercentage.getText().toString());
        // Returns only when the export has started OutputActivity, whose "path" extra must be the
        // activity's output file.
        Intent output = awaitOutputScreen(activity);
        assertEquals(OutputActivity.class.getName(), output.getComponent().getClassName());
        assertEquals(activity.outputFile.getPath(), output.getStringExtra("path"));
        assertTrue(activity.binding.progressBar.getProgress() > 0);
        assertTrue(activity.binding.progressBar.getProgressText().endsWith("%"));
        // The output still carries an audio stream when the input had one.
        String probe = ffprobe(activity.outputFile);
        assertTrue(probe, probe.contains("codec_type=audio"));
        // 3-5 s and 6-7 s play 1.48² times, 5-6 s 2² times longer: 3 + 4.4 + 4 + 2.2 + 3 = 16.6 s.
        assertEquals(16.6, duration(probe), 0.6);
    }

    @Test
    public void knotsStaySixtyPixelsApartAndTurnIntoNineMarksAndSpeeds() throws Exception {
        SelectVideoActivity activity = open(video(10, false)).get();
        // Default knots are spread evenly in time at biases 0, .25, .5, .75 and 1, all at half
        // height.
        float[] start = {0f, .25f, .5f, .75f, 1f};
        for (int i = 0; i < 5; i++) {
            assertEquals(start[i], bias(activity, i).horizontalBias, 0f);
            assertEquals(.5f, bias(activity, i).verticalBias, 0f);
        }
        // The views are kept so their left edges can be compared after each drag.
        View[] knots = new View[5];
        for (int i = 0; i < 5; i++) knots[i] = activity.binding.knotView.getChildAt(i);

        // Pushed 150 px right, knot 2 stops exactly 60 px short of knot 3; pushed 300 px left, it
        // stops 60 px after knot 1.
        drag(activity, 2, 150, 0);
        assertEquals(knots[3].getLeft() - 60, knots[2].getLeft());
        drag(activity, 2, -300, 0);
        assertEquals(knots[1].getLeft() + 60, knots[2].getLeft());
        // The end knots are dragged both ways, but only their vertical bias follows.
        drag(activity, 0, 100, -200);
        drag(activity, 4, -100, 0);
        assertEquals(0f, bias(activity, 0).horizontalBias, 0f);
        assertEquals(0f, bias(activity, 0).verticalBias, 0f); // ends keep their time, not their height
        assertEquals(1f, bias(activity, 4).horizontalBias, 0f);
        // 64 px down from the top brings knot 0 back to about .5, so the vertical travel here is
        // about 128 px.
        drag(activity, 0, 0, 64);
        assertEquals(.5f, bias(activity, 0).verticalBias, 0.01f);
        drag(activity, 1, 0, -200); // top: fastest
        drag(activity, 3, 0, 200);  // bottom: slowest

        // A play click is what computes the marks and the three speed lists asserted below.
        activity.binding.lottieAnimationView.performClick();
        assertTrue(activity.mVideoPlayer.getPlayWhenReady());
        // Knot 2 sits at bias 128/272 = .47: its mark is 4 s and the marks beside it 3 s and 6 s.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 6, 7, 8, 10), activity.segmentFlags);
        // The three lists line up with segmentFlags by index and stay at 1 wherever the curve is
        // at half height (knots 0, 2 and 4). The fast top knot gives time scales 3.4/4/3.4, and
        // the slow bottom knot gives .37/.29/.37.
        assertEquals(Arrays.asList(1f, 3.4f, 4f, 3.4f, 1f, .37f, .29f, .37f, 1f), activity.timeScales);
        assertEquals(Arrays.asList(1f, .68f, .5f, .68f, 1f, 1.48f, 2f, 1.48f, 1f), activity.videoRates);
        assertEquals(Arrays.asList(1f, 1.55f, 2f, 1.55f, 1f, .68f, .5f, .68f, 1f), activity.audioRates);

        // Waits until the position has actually moved, so the pause below comes from the edit and
        // not from a player that had not yet started.
        idleUntil(() -> activity.mVideoPlayer.getCurrentPosition() > 1, "playback");
        drag(activity, 3, 0, -10); // every change of the curve pauses playback
        assertFalse(activity.mVideoPlayer.getPlayWhenReady());

        activity.binding.knotView.removeAllViews(); // with no knots the curve draws nothing
        // Drawing the knot view's background with zero knots must finish without throwing.
        activity.binding.knotView.getBackground().draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void playbackTakesEachSegmentsSpeedAndPausesAtTheRangeEnd() throws Exception {
        SelectVideoActivity activity = open(video(10, false)).get();
        // The labels are the quarter, half, three-quarter and full lengths of the 10 s clip, with
        // seconds cut down (2.5 s shows 00:02).
        assertEquals("00:02", activity.binding.textStartCenter.getText().toString());
        assertEquals("00:05", activity.binding.textCenter.getText().toString());
        assertEquals("00:07", activity.binding.textEndCenter.getText().toString());
        assertEquals("00:10", activity.binding.textEnd.getText().toString());
        // The seek bar counts milliseconds of the 10 s clip.
        assertEquals(10000, activity.binding.seekBar.getMax());
        drag(activity, 1, 0, -200); // marks 1 s, 2 s, 3 s play at 3.4, 4 and 3.4 times
        // Moves the range end so that the pause is expected between 4000 and 5000 ms.
        activity.binding.rangeSlider.setProgress(0, 40);

        activity.binding.lottieAnimationView.performClick();
        // Records every speed the player reports while polling, so each segment that was passed
        // through shows up.
        Set<Float> speeds = new HashSet<>();
        idleUntil(() -> {
            speeds.add(activity.mVideoPlayer.getPlaybackParameters().speed);
            return !activity.mVideoPlayer.getPlayWhenReady();
        }, "the pause at the range end");
        // Only the speeds of the segments before the range end are ever used; the later segments
        // are never reached.
        assertEquals(new HashSet<>(Arrays.asList(1f, 3.4f, 4f)), speeds);
        long position = activity.mVideoPlayer.getCurrentPosition();
        assertTrue("paused at " + position, position >= 4000 && position < 5000);
        // After the pause the player keeps the speed of the segment it stopped in.
        assertEquals(3.4f, activity.mVideoPlayer.getPlaybackParameters().speed, 0f);
        // The seek bar follows the player position to within 200 ms.
        assertEquals(position, activity.binding.seekBar.getProgress(), 200);
    }

    @Test
    public void videoOnlyExportsCancelOnStopAndBadInputFails() throws Exception {
        ActivityController<SelectVideoActivity> controller = open(video(10, false));
        SelectVideoActivity activity = controller.get();
        // The video-only clip is detected as having no audio, from the HAS_AUDIO metadata that
        // ProbedRetriever registers.
        assertFalse(activity.hasAudio);
        drag(activity, 2, 0, 200);
        activity.binding.textViewExport.performClick();
        Intent output = awaitOutputScreen(activity);
        String probe = ffprobe(new File(output.getStringExtra("path")));
        assertFalse(probe, probe.contains("codec_type=audio"));
        // With the same bent curve, the length matches the export that had audio.
        assertEquals(16.6, duration(probe), 0.6);

        // Clearing the log means the wait below sees only lines from the new export.
        ShadowLog.clear();
        activity.binding.textViewExport.performClick();
        // The first mobile-ffmpeg log line shows the run has begun, so stopping now cancels work
        // that is under way.
        idleUntil(() -> !ShadowLog.getLogsForTag("mobile-ffmpeg").isEmpty(), "ffmpeg to start");
        controller.pause().stop();
        idleUntil(() -> activity.binding.frameLayout.getVisibility() == View.GONE, "the cancel");
        // A cancelled export hides the overlay, shows "process cancel" and never opens the output
        // screen.
        assertEquals("process cancel", ShadowToast.getTextOfLatestToast().trim());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Player.STATE_READY, activity.mVideoPlayer.getPlaybackState()); // kept while not finishing
        controller.restart().resume();
        activity.finish();
        controller.pause().stop(); // finishing: the player is released
        assertEquals(Player.STATE_IDLE, activity.mVideoPlayer.getPlaybackState());

        File bad = temp.newFile("bad.mp4");
        Files.write(bad.toPath(), "not a video".getBytes());
        // A file that is not a video still opens the editor, but its export fails.
        SelectVideoActivity broken = Robolectric.buildActivity(SelectVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class).putExtra("path", bad.getPath()))
                .setup().visible().get();
        assertNull(broken.getSupportFragmentManager().findFragmentByTag("InstructionDialog")); // first time only
        broken.binding.textViewExport.performClick();
        idleUntil(() -> broken.binding.frameLayout.getVisibility() == View.GONE, "the failure");
        // A failed run hides the overlay and shows "process failed" instead of opening the output
        // screen.
        assertEquals("process failed", ShadowToast.getTextOfLatestToast().trim());
        assertNull(shadowOf(broken).getNextStartedActivity());
    }

    // ---- helpers ----

    private File video(int seconds, boolean audio) throws Exception {
        // The file name encodes audio and length, for example "av10.mp4".
        return CameraRig.video(new File(temp.getRoot(), (audio ? "av" : "v") + seconds + ".mp4"), seconds, audio);
    }

    /**
     * Returns ffprobe's key=value lines (codec_type per stream, plus the format's duration and
     * bit_rate), with stderr merged in. Any launch or read failure becomes an AssertionError.
     */
    static String ffprobe(File file) {
        try {
            Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                    "stream=codec_type:format=duration,bit_rate", "-of", "default=nw=1", file.getPath())
                    .redirectErrorStream(true).start();
            // The output is read fully before waitFor, so the process cannot stall on a full pipe.
            String out = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Parses the first "duration=" line; the nine characters of "duration=" are skipped.
     */
    private static double duration(String probe) {
        for (String line : probe.split("\n")) {
            if (line.startsWith("duration=")) return Double.parseDouble(line.substring(9));
        }
        throw new AssertionError("no duration in " + probe);
    }

    /**
     * setup() runs create, start and resume. The duration stays C.TIME_UNSET until the player has
     * prepared the clip.
     */
    private static ActivityController<SelectVideoActivity> open(File input) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class)
                .putExtra("path", input.getPath());
        ActivityController<SelectVideoActivity> controller =
                Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().visible();
        SelectVideoActivity activity = controller.get();
        idleUntil(() -> activity.mVideoPlayer.getDuration() != C.TIME_UNSET, "the player to prepare");
        return controller;
    }

    private static BiasLayoutParams bias(SelectVideoActivity activity, int knot) {
        // Knot children carry BiasLayoutParams, whose biases are their place on the curve.
        return (BiasLayoutParams) activity.binding.knotView.getChildAt(knot).getLayoutParams();
    }

    /** Drags a knot by its centre through the knot view's ViewDragHelper. */
    private static void drag(SelectVideoActivity activity, int knot, int dx, int dy) {
        View view = activity.binding.knotView.getChildAt(knot);
        // The gesture starts at the knot's centre, where the drag helper finds the child under the
        // finger.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        // All four events share one down time, with event times 10 ms apart.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int step = 0; step < 4; step++) {
            // DOWN at the start, a MOVE halfway, a MOVE at the full offset, then UP at the full
            // offset.
            float f = step == 0 ? 0 : step == 1 ? .5f : 1f;
            MotionEvent event = MotionEvent.obtain(t, t + step * 10L, actions[step], x + dx * f, y + dy * f, 0);
            activity.binding.knotView.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs whatever the drag posted (layout, curve updates, the pause on change) before the
        // caller asserts.
        idle();
    }

    private static Intent awaitOutputScreen(SelectVideoActivity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the export");
        // peek only checks the intent, while get removes it, so later checks for a started
        // activity see a fresh queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper in 5 ms steps, with real sleeps for the player's, the timer's and ffmpeg's threads. */
    private static void idleUntil(BooleanSupplier done, String what) {
        // A limit of 60 s of real time, since ffmpeg exports run in real time and not on the
        // looper clock.
        long end = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) fail("timed out waiting for " + what);
            // Advances the looper clock 5 ms and runs what falls due, such as the playback timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                // The 2 ms real sleep lets the background threads make progress between looper
                // steps.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The device's retriever reads the file's own metadata; Robolectric's knows only what is
     * registered. This registers, under the path the program asks for, what ffprobe reads.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbedRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            // Every video is registered with rotation 0, whatever the file holds.
            String probe = ffprobe(new File(path));
            if (probe.contains("codec_type=video")) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            }
            if (probe.contains("codec_type=audio")) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            }
            for (String line : probe.split("\n")) {
                // The bit rate comes from the format section; an "N/A" value is not registered.
                // The nine characters of "bit_rate=" are skipped.
                if (line.startsWith("bit_rate=") && !line.endsWith("N/A")) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, line.substring(9));
                }
            }
            // The real shadow then resolves the path against the metadata just registered.
            super.setDataSource(path);
        }
    }
}
