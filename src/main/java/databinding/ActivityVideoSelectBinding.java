/*
 * Holds the video editor screen's views as final references and returns the root from getRoot. The
 * constructor looks nothing up and creates nothing: it stores the eighteen views it is given under
 * their id names, then points a second set of role names at those same objects. Code that reads a
 * view through either name therefore gets the same instance, and a change made through one name
 * shows through the other.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.airbnb.lottie.LottieAnimationView;
import com.example.exoplayerslowmotion.KnotsView;
import com.google.android.exoplayer2.ui.PlayerView;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

/**
 * Views of layout activity_video_select. Besides the fields named after the view ids, the editor's
 * classes read some views under the names of their role (for example playbackProgress for the
 * seek bar); those fields hold the same view objects.
 */
public final class ActivityVideoSelectBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * buttonRemove, buttonRemoveAds, progressBar, textViewExport, toolBar and videoPlayer have no
     * second name; textViewExport holds an image view despite its name.
     */
    @NonNull public final AppCompatImageView buttonRemove;
    @NonNull public final AppCompatImageView buttonRemoveAds;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final KnotsView knotView;
    @NonNull public final LottieAnimationView lottieAnimationView;
    @NonNull public final CircularProgressIndicator progressBar;
    @NonNull public final RangeSeekBar rangeSlider;
    @NonNull public final AppCompatSeekBar seekBar;
    @NonNull public final AppCompatTextView textCenter;
    @NonNull public final AppCompatTextView textEnd;
    @NonNull public final AppCompatTextView textEndCenter;
    @NonNull public final AppCompatTextView textStartCenter;
    @NonNull public final AppCompatImageView textViewExport;
    @NonNull public final AppCompatTextView textViewPercentage;
    @NonNull public final Toolbar toolBar;
    @NonNull public final PlayerView videoPlayer;

    // The same views under the other names the editor reads.
    /** The export progress overlay (frameLayout). */
    @NonNull public final FrameLayout progressLayout;
    /** The knots (knotView). */
    @NonNull public final KnotsView pointsContainer;
    /** The play/pause button (lottieAnimationView). */
    @NonNull public final LottieAnimationView playPauseButton;
    /**
     * A second alias of lottieAnimationView, so playButton and playPauseButton are one object and
     * state set through either shows on the other.
     */
    @NonNull public final LottieAnimationView playButton;
    /** The playback range (rangeSlider). */
    @NonNull public final RangeSeekBar rangeSeekBar;
    /** The export step text (textViewPercentage). */
    @NonNull public final AppCompatTextView stepText;
    /** The marker kept above the seek bar's thumb (imageView). */
    @NonNull public final AppCompatImageView tvThumb;
    /** The playback position in milliseconds (seekBar). */
    @NonNull public final AppCompatSeekBar playbackProgress;
    /** Time labels at 25 %, 50 %, 75 % and 100 % of the video. */
    @NonNull public final AppCompatTextView quarterTimeText;
    /**
     * The 50 % label (textCenter).
     */
    @NonNull public final AppCompatTextView halfTimeText;
    /**
     * The 75 % label (textEndCenter).
     */
    @NonNull public final AppCompatTextView threeQuarterTimeText;
    /**
     * The 100 % label, which shows the full duration (textEnd).
     */
    @NonNull public final AppCompatTextView durationText;

    /**
     * Parameters come in the order of the id-named fields; a caller that passes two same-typed
     * views the other way round gets them silently swapped, because nothing here checks them.
     */
    public ActivityVideoSelectBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView buttonRemove,
            @NonNull AppCompatImageView buttonRemoveAds, @NonNull FrameLayout frameLayout,
            @NonNull AppCompatImageView imageView, @NonNull KnotsView knotView,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull CircularProgressIndicator progressBar,
            @NonNull RangeSeekBar rangeSlider, @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatTextView textCenter, @NonNull AppCompatTextView textEnd,
            @NonNull AppCompatTextView textEndCenter, @NonNull AppCompatTextView textStartCenter,
            @NonNull AppCompatImageView textViewExport, @NonNull AppCompatTextView textViewPercentage,
            @NonNull Toolbar toolBar, @NonNull PlayerView videoPlayer) {
        this.root = root;
        this.buttonRemove = buttonRemove;
        this.buttonRemoveAds = buttonRemoveAds;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.knotView = knotView;
        this.lottieAnimationView = lottieAnimationView;
        this.progressBar = progressBar;
        this.rangeSlider = rangeSlider;
        this.seekBar = seekBar;
        this.textCenter = textCenter;
        this.textEnd = textEnd;
        this.textEndCenter = textEndCenter;
        this.textStartCenter = textStartCenter;
        this.textViewExport = textViewExport;
        this.textViewPercentage = textViewPercentage;
        this.toolBar = toolBar;
        this.videoPlayer = videoPlayer;

        // Each alias is the same reference as the parameter it reads, so this block depends only
        // on the arguments and not on the assignments above it.
        this.progressLayout = frameLayout;
        this.pointsContainer = knotView;
        this.playPauseButton = lottieAnimationView;
        this.playButton = lottieAnimationView;
        this.rangeSeekBar = rangeSlider;
        this.stepText = textViewPercentage;
        this.tvThumb = imageView;
        this.playbackProgress = seekBar;
        // The quarter labels run start-center, center, end-center, end: the 25 % label is
        // textStartCenter, not a label at the start of the bar.
        this.quarterTimeText = textStartCenter;
        this.halfTimeText = textCenter;
        this.threeQuarterTimeText = textEndCenter;
        this.durationText = textEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
