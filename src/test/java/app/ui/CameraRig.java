package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.HighSpeedVideoConfiguration;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.exoplayerslowmotion.CameraActivity;
import com.slomo.lapse.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test set-up for the camera screen: a shadow camera, the activity, the preview surface, videos made by ffmpeg. */
public final class CameraRig {
    private CameraRig() {}

    public static void idle() { Shadows.shadowOf(Looper.getMainLooper()).idle(); }

    public static void idleFor(long ms) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** Replaces camera "0": flash null leaves the flash key out; highSpeed adds ranges [30,120] and [30,240]. */
    public static void camera(Boolean flash, boolean highSpeed) {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        try { Shadows.shadowOf(manager).removeCamera("0"); } catch (RuntimeException ignored) { }
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = Shadows.shadowOf(chars);
        if (flash != null) sc.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        int f = 0x22; // IMPLEMENTATION_DEFINED: the format of SurfaceTexture and MediaRecorder outputs
        int[][] sizes = {{1920, 1080}, {1280, 720}, {640, 480}};
        StreamConfiguration[] configs = new StreamConfiguration[sizes.length];
        StreamConfigurationDuration[] min = new StreamConfigurationDuration[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            configs[i] = new StreamConfiguration(f, sizes[i][0], sizes[i][1], false);
            min[i] = new StreamConfigurationDuration(f, sizes[i][0], sizes[i][1], 33333333L);
        }
        HighSpeedVideoConfiguration[] hs = highSpeed
                ? new HighSpeedVideoConfiguration[]{new HighSpeedVideoConfiguration(1920, 1080, 30, 120, 1),
                        new HighSpeedVideoConfiguration(1920, 1080, 30, 240, 1)}
                : new HighSpeedVideoConfiguration[0];
        sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(configs, min,
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null, null, null, null,
                hs, null, true));
        Shadows.shadowOf(manager).addCamera("0", chars);
    }

    public static ActivityController<CameraActivity> launch(boolean grant) {
        if (grant) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).setup().visible();
        idle();
        return c;
    }

    public static Camera2VideoFragment fragment(Activity a) {
        return (Camera2VideoFragment) ((CameraActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Robolectric never makes a TextureView available: give it a surface and tell the app's listener. Waits until
     * the session's updatePreview (on the camera thread) has set the torch mode, so it cannot overwrite a tap's.
     */
    public static void openPreview(Camera2VideoFragment frag) {
        frag.textureView.setSurfaceTexture(new SurfaceTexture(0));
        frag.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(frag.textureView.getSurfaceTexture(), 1080, 1920);
        idle();
        if (frag.cameraDevice != null) await(() -> frag.captureSession != null
                && frag.getPreviewRequestBuilder().get(CaptureRequest.FLASH_MODE) != null);
    }

    /** Capture sessions report on the fragment's background thread: idle the main looper until the condition holds. */
    public static void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 3000) throw new AssertionError("timed out waiting");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle();
        }
    }

    /** Taps record and waits until the record session has started the recorder. */
    public static void startTake(Camera2VideoFragment frag) {
        frag.binding.video.performClick();
        await(() -> frag.isRecording);
        idleFor(1100); // the record button is enabled again
    }

    /** The hint overlays showing, in view-tree order. */
    public static List<GuideView> hints(View root) {
        List<GuideView> out = new ArrayList<>();
        if (root instanceof GuideView && ((GuideView) root).isShowing()) out.add((GuideView) root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(hints(g.getChildAt(i)));
        }
        return out;
    }

    /** Waits (for ffmpeg in the background) until the activity starts another one. */
    public static Intent awaitStarted(Activity a) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        if (p.waitFor() != 0) throw new IllegalStateException(Arrays.toString(cmd) + " failed:\n" + out);
        return out.toString().trim();
    }

    /** A short 320x240 test-pattern mp4 with a sine sound track. */
    public static File video(File file, double seconds) throws Exception {
        return video(file, seconds, true);
    }

    /** A short 320x240 test-pattern mp4, with a sine sound track when audio is asked for. */
    public static File video(File file, double seconds, boolean audio) throws Exception {
        file.getParentFile().mkdirs();
        String pattern = "testsrc=size=320x240:rate=30:duration=" + seconds;
        if (audio) {
            run("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", pattern,
                    "-f", "lavfi", "-i", "sine=duration=" + seconds, "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        } else {
            run("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", pattern, "-pix_fmt", "yuv420p", file.getPath());
        }
        return file;
    }

    /** "width,height" of the first video stream. */
    public static String videoSize(File file) throws Exception {
        return run("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", file.getPath());
    }
}
