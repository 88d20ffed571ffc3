/*
 * Holds the camera screen's views and a layout number, and returns the root from getRoot. The
 * constructor stores each argument as given, with no lookup or null check. Callers therefore
 * depend on the parameter order, which follows the field order with kind last. The binding itself
 * drives none of the views, whether the chronometer, the ad banner or the preview surface.
 */
package databinding;

import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxAdView;
import com.example.exoplayerslowmotion.AutoFitTextureView;
import com.google.android.material.slider.Slider;

/**
 * View binding of layout fragment_camera2_video. Camera2VideoFragment looks the views up itself
 * (in id order) and hands them to this constructor; the fields carry the view ids' names.
 */
public final class FragmentCamera2VideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A MaxAdView from the AppLovin SDK; the binding only keeps the reference.
     */
    @NonNull
    public final MaxAdView adViewBanner;
    /**
     * A framework Chronometer; nothing here starts or stops it.
     */
    @NonNull
    public final Chronometer chronometer;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout frameLayoutLoder;
    @NonNull
    public final AppCompatImageView imageViewFlash;
    @NonNull
    public final AppCompatImageView imageViewRecordedVideo;
    @NonNull
    public final AppCompatImageView imageViewVideo;
    /**
     * A Material Slider, which carries a single value even though the field is named rangePicker.
     */
    @NonNull
    public final Slider rangePicker;
    @NonNull
    public final RelativeLayout relativeParent;
    @NonNull
    public final AppCompatTextView textViewHigh;
    @NonNull
    public final AppCompatTextView textViewLow;
    /**
     * The app's AutoFitTextureView.
     */
    @NonNull
    public final AutoFitTextureView texture;
    /**
     * A Lottie animation view, not a video surface, despite the name video.
     */
    @NonNull
    public final LottieAnimationView video;
    /** Which layout this binding was made for; the camera screen passes 2. */
    public final int kind;

    /**
     * Unlike the introduction bindings, this one keeps kind in a field.
     */
    public FragmentCamera2VideoBinding(@NonNull ConstraintLayout rootView, @NonNull MaxAdView adViewBanner,
            @NonNull Chronometer chronometer, @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout frameLayoutLoder, @NonNull AppCompatImageView imageViewFlash,
            @NonNull AppCompatImageView imageViewRecordedVideo, @NonNull AppCompatImageView imageViewVideo,
            @NonNull Slider rangePicker, @NonNull RelativeLayout relativeParent,
            @NonNull AppCompatTextView textViewHigh, @NonNull AppCompatTextView textViewLow,
            @NonNull AutoFitTextureView texture, @NonNull LottieAnimationView video, int kind) {
        this.rootView = rootView;
        this.adViewBanner = adViewBanner;
        this.chronometer = chronometer;
        this.frameLayout = frameLayout;
        this.frameLayoutLoder = frameLayoutLoder;
        this.imageViewFlash = imageViewFlash;
        this.imageViewRecordedVideo = imageViewRecordedVideo;
        this.imageViewVideo = imageViewVideo;
        this.rangePicker = rangePicker;
        this.relativeParent = relativeParent;
        this.textViewHigh = textViewHigh;
        this.textViewLow = textViewLow;
        this.texture = texture;
        this.video = video;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
