/*
 * Copies a video file, named by the "path" intent extra, into a new timestamped file in the app's
 * "slow-mow" external files folder, plays that copy with ExoPlayer, and keeps speed settings for
 * each segment. When the copy target is created, onCreate binds the layout, copies the file, and
 * then runs setupPlayer before setupListeners, because the listeners attach to the player that
 * setupPlayer builds. configureAudioVideoSpeed turns a 0–1 slider speed for one segment into three
 * factors. It stores them in parallel nine-entry lists that are exposed as public fields. Stored
 * preferences and Remote Config flags together decide pro status and whether the remove buttons
 * show. onStop cancels native FFmpeg work and releases the player once the activity finishes.
 */
package com.example.exoplayerslowmotion;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.adview.MergedCallback;
import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.slomo.lapse.R;

import com.google.android.exoplayer2.drm.DrmSessionManager;

import app.graphics.TypedProvider;

import common.AppPreferences;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;


import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.arthenica.mobileffmpeg.FFmpeg;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import app.ui.SelectVideoClickListener;
import app.ui.TimelinePathDrawable;
import app.ui.MultiActionCallback;
import app.ui.InstructionDialogFragment;
import app.ui.PlayerEventListener;
import app.ui.PlayerSeekListener;
import app.ui.KnotsAdapter;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicLong;

import databinding.ActivityVideoSelectBinding;

import kotlin.collections.CollectionsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * State is kept in public fields so that the listener, adapter and callback objects given this
 * activity can read and change it directly.
 */
public final class SelectVideoActivity extends AppCompatActivity {
    public ActivityVideoSelectBinding binding = null;
    public int selectedIndex;
    public com.google.android.exoplayer2.ExoPlayer mVideoPlayer;
    public AppPreferences appPreference;
    public boolean isProUser;
    public boolean isPlayerReady;
    public boolean hasAudio;
    public long lastTime;
    public final int maxSegments = 5;
    /**
     * Pads whole numbers to at least two digits; for example, 7 formats as "07" and 12 as "12".
     */
    public final DecimalFormat timeFormat = new DecimalFormat("00");
    public int selectedPosition = -1;

    public File inputFile;
    public File outputFile;
    public Timer timer;

    /**
     * Each per-segment list here has nine entries, so any segment index used with them must be 0
     * to 8.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    public final ArrayList<Integer> segmentFlags = CollectionsKt.arrayListOf(0, 0, 0, 0, 0, 0, 0, 0, 0);
    /**
     * Each list starts at 1 for every segment. These are the same factors that
     * configureAudioVideoSpeed gives for a speed of exactly 0.5.
     */
    public final ArrayList<Float> speedOfVideoTimeStamp = CollectionsKt.arrayListOf(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f);
    public final ArrayList<Float> changeAudioSpeed = CollectionsKt.arrayListOf(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f);
    public final ArrayList<Float> changeVideoSpeed = CollectionsKt.arrayListOf(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f);
    // The same lists under the names the playback and export code read.
    public final ArrayList<Float> timeScales = speedOfVideoTimeStamp;
    public final ArrayList<Float> audioRates = changeAudioSpeed;
    public final ArrayList<Float> videoRates = changeVideoSpeed;

    public FirebaseRemoteConfig remoteConfig;

    public static final int NO_INDEX = 0;

    /**
     * Loads FFmpeg's native libraries before any FFmpeg call from this activity. The outer check
     * skips loading on one device maker.
     */
    public SelectVideoActivity() {
        // Load the native FFmpeg libraries unless running on a vivo device
        if (!Build.MANUFACTURER.equals("vivo")) {
            String model = Build.MODEL;
            if (!model.equals("V2111") || !model.equals("Y56 5G") || !model.equals("\nV2043_21")) {
                // avutil is loaded first because the codec, format, scaling and filter libraries
                // depend on it.
                try {
                    System.loadLibrary("avutil");
                    System.loadLibrary("avcodec");
                    System.loadLibrary("avformat");
                    System.loadLibrary("swscale");
                    System.loadLibrary("avfilter");
                } catch (Exception e) {
                    Log.e("error", "selectvideo " + e.getMessage());
                }
            }
        }
    }

    /**
     * All setup sits in a catch of Throwable that rethrows it unchanged. This lets checked
     * exceptions, such as an IOException from createNewFile, leave onCreate without a throws
     * clause.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            appPreference = TypedProvider.getAppPreference(this);
            // This value is only a snapshot. onResume sets it to true when the combined
            // isProUser() check passes, but never sets it back to false.
            isProUser = AppPreferences.isPro(false);

            // Bind all views of the layout, failing on the first one that is missing
            View rootView = getLayoutInflater().inflate(R.layout.activity_video_select, null, false);
            // requireView throws a NullPointerException naming the missing id, so a layout lacking
            // any of these views stops onCreate here. adView and textStart are checked for
            // presence but not kept in the binding.
            requireView(rootView, R.id.adView);
            AppCompatImageView buttonRemove = requireView(rootView, R.id.buttonRemove);
            AppCompatImageView buttonRemoveAds = requireView(rootView, R.id.buttonRemoveAds);
            FrameLayout frameLayout = requireView(rootView, R.id.frameLayout);
            AppCompatImageView imageView = requireView(rootView, R.id.imageView);
            KnotsView knotView = requireView(rootView, R.id.knotView);
            LottieAnimationView lottieAnimationView = requireView(rootView, R.id.lottieAnimationView);
            CircularProgressIndicator progressBar = requireView(rootView, R.id.progressBar);
            RangeSeekBar rangeSlider = requireView(rootView, R.id.rangeSlider);
            AppCompatSeekBar seekBar = requireView(rootView, R.id.seekBar);
            AppCompatTextView textCenter = requireView(rootView, R.id.textCenter);
            AppCompatTextView textEnd = requireView(rootView, R.id.textEnd);
            AppCompatTextView textEndCenter = requireView(rootView, R.id.textEndCenter);
            requireView(rootView, R.id.textStart);
            AppCompatTextView textStartCenter = requireView(rootView, R.id.textStartCenter);
            AppCompatImageView textViewExport = requireView(rootView, R.id.textViewExport);
            AppCompatTextView textViewPercentage = requireView(rootView, R.id.textViewPercentage);
            Toolbar toolBar = requireView(rootView, R.id.toolBar);
            PlayerView playerView = requireView(rootView, R.id.videoPlayer);
            ConstraintLayout root = (ConstraintLayout) rootView;
            binding = new ActivityVideoSelectBinding(root, buttonRemove, buttonRemoveAds, frameLayout,
                    imageView, knotView, lottieAnimationView, progressBar, rangeSlider,
                    seekBar, textCenter, textEnd, textEndCenter, textStartCenter,
                    textViewExport, textViewPercentage, toolBar, playerView);
            setContentView(root);

            // Initialize and set percentage adapter
            MergedCallback adapter = new MergedCallback(13);
            binding.progressBar.setProgressTextAdapter(adapter);

            // Initialize file paths and check existence/creation
            String outputPath = getExternalFilesDir("slow-mow").getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
            new File(outputPath);

            // The name comes from System.currentTimeMillis(), so each launch copies into its own
            // "<millis>.mp4" file.
            String inputPath = getExternalFilesDir("slow-mow").getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
            inputFile = new File(inputPath);

            // A leftover file of the same name is removed first so that createNewFile below can
            // return true.
            if (inputFile.exists()) {
                kotlin.io.FilesKt.deleteRecursively(inputFile);
            }

            // If createNewFile returns false or there is no intent, neither setupPlayer nor
            // setupListeners runs, and mVideoPlayer stays null.
            if (inputFile.createNewFile() && getIntent() != null) {
                // Retrieve file path from intent and check existence
                String data = getIntent().getStringExtra("path");
                // new File with a null path throws NullPointerException outside the inner try, so
                // onCreate fails when the "path" extra is absent.
                File file1 = new File(data);

                if (inputFile.exists()) {
                    Log.i("inputFile.path ", inputFile.getPath());
                }


                try {
                    File parentDirectory = inputFile.getParentFile();
                    if (!parentDirectory.exists()) {
                        parentDirectory.mkdirs();
                    }

                    if (!inputFile.exists()) {
                        inputFile.createNewFile();
                    }

                    FileInputStream fileInputStream = new FileInputStream(file1);
                    FileChannel fileChannel = fileInputStream.getChannel();

                    FileOutputStream fileOutputStream = new FileOutputStream(inputFile);
                    FileChannel fileOutputChannel = fileOutputStream.getChannel();
                    // transferFrom copies the whole source size, starting at output position 0, in
                    // one call.
                    fileOutputChannel.transferFrom(fileChannel, 0, fileChannel.size());
                    fileInputStream.close();
                    fileOutputStream.close();
                } catch (Exception e) {
                    Log.i("error","selectvideo "+e.getMessage());
                } finally {
                    // Proceed with this call even if above Exception is thrown
                    setupPlayer();
                    // setupListeners registers on mVideoPlayer, so it must follow setupPlayer.
                    setupListeners();
                }
            }
            // Show instruction dialog on first launch
            if (Integer.parseInt(appPreference.getString("isInstructionShow")) == 0) {
                appPreference.putString("isInstructionShow", "1");
                InstructionDialogFragment dialogFragment = new InstructionDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "InstructionDialog");
            }
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // Check and hide ads based on Pro status
            if (isProUser()) {
                binding.buttonRemove.setVisibility(View.GONE);
                binding.buttonRemoveAds.setVisibility(View.GONE);
            } else {
                binding.buttonRemove.setVisibility(View.VISIBLE);
                binding.buttonRemoveAds.setVisibility(View.VISIBLE);
            }
            // Listener kind 0 is bound to toolbar navigation; kinds 1 to 3 are bound in
            // setupListeners.
            binding.toolBar.setNavigationOnClickListener(new SelectVideoClickListener(this, 0));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true only when the remote "sma_showAd" flag is on and the stored pro flag is off.
     * Unlike isProUser(), it ignores "sm_convertToPro".
     */
    public final boolean shouldShowAd() {
        return FirebaseRemoteConfig.getInstance().getBoolean("sma_showAd") && !appPreference.isPro(false);
    }

    /**
     * Maps one segment's slider speed to a video rate, an audio rate and a time-stamp scale.
     * Rounding to two decimals puts every input on a 0.01 grid, so the bands meet without gaps
     * from 0 to 1. A speed that rounds above 1.00 or below 0.00 matches no band and leaves segment
     * i unchanged. An i outside 0 to 8 makes set throw IndexOutOfBoundsException.
     */
    public final void configureAudioVideoSpeed(float speed, int i) {
        // Format the input speed to two decimal places
        String formattedSpeed = String.format(Locale.US, "%.2f", speed);

        float parsedSpeed = Float.parseFloat(formattedSpeed);

        // Correct the speed range for audio/video playback based on the provided intervals
        if (0.91f <= parsedSpeed && parsedSpeed <= 1f) {
            Log.e("configureAudioVideoSpeed","0.91f..1f "+i);
            changeVideoSpeed.set(i, 2f);
            changeAudioSpeed.set(i, 0.5f);
            speedOfVideoTimeStamp.set(i, 0.29f);
        } else if (0.81f <= parsedSpeed && parsedSpeed <= 0.90f) {
            Log.e("configureAudioVideoSpeed","0.81f..0.90f "+i);
            changeVideoSpeed.set(i, 1.63f);
            changeAudioSpeed.set(i, 0.59f);
            speedOfVideoTimeStamp.set(i, 0.33f);
        } else if (0.71f <= parsedSpeed && parsedSpeed <= 0.80f) {
            Log.e("configureAudioVideoSpeed","0.71f..0.80f "+i);
            changeVideoSpeed.set(i, 1.48f);
            changeAudioSpeed.set(i, 0.68f);
            speedOfVideoTimeStamp.set(i, 0.37f);
        } else if (0.61f <= parsedSpeed && parsedSpeed <= 0.70f) {
            Log.e("configureAudioVideoSpeed","0.61f..0.70f "+i);
            changeVideoSpeed.set(i, 1.33f);
            changeAudioSpeed.set(i, 0.75f);
            speedOfVideoTimeStamp.set(i, 0.41f);
        } else if (0.51f <= parsedSpeed && parsedSpeed <= 0.6f) {
            changeVideoSpeed.set(i, 1.15f);
            changeAudioSpeed.set(i, 0.88f);
            speedOfVideoTimeStamp.set(i, 0.44f);
        } else if (parsedSpeed == 0.5f) {
            changeVideoSpeed.set(i, 1f);
            changeAudioSpeed.set(i, 1f);
            speedOfVideoTimeStamp.set(i, 1f);
        } else if (0.41f <= parsedSpeed && parsedSpeed <= 0.49f) {
            changeVideoSpeed.set(i, 0.87f);
            changeAudioSpeed.set(i, 1.15f);
            speedOfVideoTimeStamp.set(i, 2.84f);
        } else if (0.31f <= parsedSpeed && parsedSpeed <= 0.4f) {
            changeVideoSpeed.set(i, 0.75f);
            changeAudioSpeed.set(i, 1.45f);
            speedOfVideoTimeStamp.set(i, 3.12f);
        } else if (0.21f <= parsedSpeed && parsedSpeed <= 0.3f) {
            changeVideoSpeed.set(i, 0.68f);
            changeAudioSpeed.set(i, 1.55f);
            speedOfVideoTimeStamp.set(i, 3.4f);
        } else if (0.11f <= parsedSpeed && parsedSpeed <= 0.2f) {
            changeVideoSpeed.set(i, 0.6f);
            changeAudioSpeed.set(i, 1.65f);
            speedOfVideoTimeStamp.set(i, 3.68f);
        } else if (0f <= parsedSpeed && parsedSpeed <= 0.1f) {
            changeVideoSpeed.set(i, 0.5f);
            changeAudioSpeed.set(i, 2f);
            speedOfVideoTimeStamp.set(i, 4f);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true if either the stored pro flag or the remote "sm_convertToPro" flag is set. The
     * remote flag alone is enough to count as pro.
     */
    public final boolean isProUser() {
        boolean isProUser = appPreference.isPro(false);
        if (isProUser) {
            return true;
        }
        return FirebaseRemoteConfig.getInstance().getBoolean("sm_convertToPro");
    }
    /**
     * Must run after setupPlayer because it adds a listener to mVideoPlayer. Listener kinds 1 to 3
     * go to the remove button, the export view and the animation view.
     */
    public final void setupListeners() {
        // Click listeners for various UI elements
        binding.buttonRemove.setOnClickListener(new SelectVideoClickListener(this, 1));
        binding.textViewExport.setOnClickListener(new SelectVideoClickListener(this, 2));
        binding.lottieAnimationView.setOnClickListener(new SelectVideoClickListener(this, 3));

        // Player event listener for handling player events
        mVideoPlayer.addListener(new PlayerEventListener(this));

        // Additional listeners for UI elements
        binding.rangeSlider.setOnRangeSeekBarChangeListener(new PlayerEventListener(this));
        binding.seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
    }

    /**
     * Builds the knot timeline, then creates the player and its media source for the copied
     * inputFile. Finally it reads from that file's metadata whether it has an audio track.
     */
    public final void setupPlayer() {
        LayoutInflater inflater = LayoutInflater.from(this);
        TimelinePathDrawable timelinePathDrawable = new TimelinePathDrawable(this);
        KnotsAdapter knotsAdapter = new KnotsAdapter(this, inflater);
        binding.knotView.setAdapter(knotsAdapter);
        try {
            // The same drawable instance serves as the knot view's background and is also handed
            // to the position-change callback on the next line.
            ViewCompat.setBackground(binding.knotView, timelinePathDrawable);
            binding.knotView.setOnChildPositionChangeListener(new MultiActionCallback(0, this, timelinePathDrawable));
        } catch (Exception e) {
            Log.i("error","selectvideo "+e.getMessage());
        }
        // Initialize the video player
        mVideoPlayer = new com.google.android.exoplayer2.ExoPlayer.Builder(this).build();
        PlayerView playerView = binding.videoPlayer;
        if (playerView != null) {
            playerView.setPlayer(mVideoPlayer);
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "sample");
        DefaultExtractorsFactory productConfig = new DefaultExtractorsFactory();
        DrmSessionManager extractorsFactory = DrmSessionManager.DRM_UNSUPPORTED;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        // Loads the local copy progressively with DRM disabled. The loader checks whether to keep
        // loading after every 1 MiB (1024 × 1024 bytes). Uri.parse receives a plain file path with
        // no scheme.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, productConfig).setDrmSessionManagerProvider(mediaItem -> extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(MediaItem.fromUri(Uri.parse(inputFile.getPath())));
        // prepare starts loading without starting playback, since playWhenReady keeps its default
        // of false.
        mVideoPlayer.prepare(mediaSource);

        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // When the file is absent, nothing is read and hasAudio keeps its previous value,
            // which is false on first use.
            if (inputFile.exists()) {
                try {
                    Log.i("inputFile.path 111","" + inputFile.getPath());
                    retriever.setDataSource(inputFile.getPath());
                    String hasAudioValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                    // A missing rotation or bitrate throws from requireNonNull, and the outer
                    // catch swallows it; hasAudio is set before either check.
                    hasAudio = Objects.equals(hasAudioValue, "yes");
                    Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                } finally {
                    // The retriever is released even when a metadata read throws.
                    retriever.release();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Re-reads pro status on every resume; it can switch the isProUser field on but never off.
     * Both remove buttons end up hidden after any resume, whatever onCreate showed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (isProUser()) {
            isProUser = true;
            binding.buttonRemove.setVisibility(View.GONE);
            binding.buttonRemoveAds.setVisibility(View.GONE);
        } else {
            binding.buttonRemove.setVisibility(View.GONE);
            binding.buttonRemoveAds.setVisibility(View.GONE);
        }
    }

    /**
     * Native FFmpeg work with id 0 is cancelled every time the activity stops, including when it
     * only moves to the background.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // Cancel any running FFmpeg execution
        AtomicLong executionCounter = FFmpeg.executionIdCounter;
        Config.nativeFFmpegCancel(0L);

        // Only a finishing activity releases the player. One that is merely hidden keeps its
        // loaded media for when it returns.
        if (isFinishing()) {
            // Release the player and everything it holds
            com.google.android.exoplayer2.ExoPlayer videoPlayer = this.mVideoPlayer;
            videoPlayer.release();
        }
    }

    /**
     * Finds a view by id under rootView and casts it to the type the caller assigns it to. A view
     * of the wrong type fails with ClassCastException at the call site; a missing one fails with a
     * NullPointerException naming the resource.
     */
    private static <T extends View> T requireView(View rootView, int id) {
        @SuppressWarnings("unchecked")
        T view = (T) ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable is thrown unchanged. The RuntimeException return type lets callers
        // write throw rethrow(x) so the compiler sees that path end.
        throw (T) thrown;
    }
}
