package com.example.exoplayerslowmotion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.inputmethod.SharedCallback;

import com.slomo.lapse.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.graphics.TypedProvider;
import app.ui.BaseActivity;
import app.ui.MediaScanHelper;
import app.ui.OutputClickListener;
import app.ui.ReviewListener;
import preferences.AppPreferences;

/**
 * Shows the exported video with four controls: close, remove ads, share and save. It is opened
 * with the exported file under "path", or under "original_video" for the unprocessed copy.
 */
public final class OutputActivity extends BaseActivity {
    /** Folder under the public Movies directory where saved videos go. */
    public static final String SAVE_FOLDER = "SlowMotionVideos";

    public Intent mIntent;
    public File outputDir = getSaveDirectory();
    /** Only used up to API 28, where saving to shared storage needs the permission. */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SharedCallback(this, 0));
    /** The review prompt is offered at most once per screen. */
    public boolean promptShown;

    /** The public folder saved videos are copied to; the saved-video list reads the same one. */
    public static File getSaveDirectory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), SAVE_FOLDER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        mIntent = getIntent();
        TypedProvider.getPreferences(this);

        findViewById(R.id.buttonClose).setOnClickListener(new OutputClickListener(this, 0));
        View removeAds = findViewById(R.id.buttonRemoveAds);
        removeAds.setOnClickListener(new OutputClickListener(this, 1));
        // Subscribers have no ads to remove.
        removeAds.setVisibility(AppPreferences.isPremium(false) ? View.GONE : View.VISIBLE);
        findViewById(R.id.buttonShare).setOnClickListener(new OutputClickListener(this, 2));
        findViewById(R.id.buttonSave).setOnClickListener(new OutputClickListener(this, 3));

        String path = getVideoPath();
        if (path != null) {
            VideoView videoView = findViewById(R.id.videoView);
            videoView.setVideoPath(path);
            videoView.setOnPreparedListener(player -> player.setLooping(true));
            videoView.start();
        }
    }

    /** True when the screen shows the unprocessed copy ("original_video") instead of an export. */
    public boolean isOriginalMode() {
        return mIntent.hasExtra("original_video");
    }

    /** The file this screen shows: "original_video" in original mode, else "path". */
    public String getVideoPath() {
        return isOriginalMode() ? mIntent.getStringExtra("original_video") : mIntent.getStringExtra("path");
    }

    /**
     * Whether the review prompt may be shown now: never once the user answered the store
     * question, and only once per screen. Callers show the prompt whenever this returns true.
     */
    public boolean canShowPrompt() {
        if (promptShown || !ReviewListener.isUnanswered()) {
            return false;
        }
        promptShown = true;
        return true;
    }

    /** Storage permission granted (up to API 28): save now. */
    public void onPermissionGranted() {
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        saveVideo();
    }

    /** Copies the shown video into outputDir, adds it to the media store and tells the user. */
    public void saveVideo() {
        String path = getVideoPath();
        if (path == null) {
            Toast.makeText(this, R.string.video_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // Millisecond names keep the saved-video list newest first when sorted by name.
        File saved = new File(outputDir, System.currentTimeMillis() + ".mp4");
        try {
            copyFile(new File(path), saved);
        } catch (IOException e) {
            Log.e("OutputActivity", "saving " + path + " failed", e);
            saved.delete();
            Toast.makeText(this, R.string.video_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        new MediaScanHelper(this, saved);
        Toast.makeText(this, getString(R.string.video_saved, saved.getPath()), Toast.LENGTH_LONG).show();
    }

    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
