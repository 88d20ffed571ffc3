package androidx.compose.material.ripple;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.exoplayerslowmotion.AppOpenManager;
import com.example.exoplayerslowmotion.ExoPlayer;
import com.example.exoplayerslowmotion.IntroductionActivity;
import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.example.exoplayerslowmotion.SplashActivity;
import com.slomo.lapse.R;

import app.subscription.PlanAdapter;
import app.subscription.SalesPageFragment;
import app.subscription.SelectedPositionListener;

/**
 * The app's merged runnables (placed in this package by the shrinker; not Compose code): "kind"
 * selects which behaviour runs on the captured "target". Each runs on the main thread.
 * 14: the editor's playback reached the end of the selected range, 15: the splash's deferred
 * step, 16: the sales page shows the plans the billing query returned.
 */
public final class MergedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MergedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                // Posted up to nine times per progress tick, so it must be safe to run repeatedly.
                SelectVideoActivity activity = (SelectVideoActivity) target;
                if (activity.mVideoPlayer == null || activity.binding == null) {
                    return;
                }
                activity.mVideoPlayer.setPlayWhenReady(false);
                activity.binding.lottieAnimationView.setImageResource(R.drawable.ic_play);
                return;
            }
            case 15: {
                SplashActivity activity = (SplashActivity) target;
                // The user may have left the splash during the wait; then nothing follows it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The wait gave the ad SDK time to load an app-open ad; it shows only if one is ready.
                AppOpenManager appOpenManager = ExoPlayer.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.showAdIfReady();
                }
                activity.startActivity(new Intent(activity, IntroductionActivity.class));
                activity.finish();
                return;
            }
            default: {
                SalesPageFragment fragment = (SalesPageFragment) target;
                // The query may answer after the page was closed; then there is no list to fill.
                if (fragment.binding == null || fragment.getContext() == null) {
                    return;
                }
                RecyclerView recyclerView = (RecyclerView) fragment.binding.recyclerView;
                PlanAdapter adapter = new PlanAdapter(fragment.skuList, new SelectedPositionListener(fragment));
                if (fragment.highlightIndex >= 0 && fragment.highlightIndex < fragment.skuList.size()) {
                    adapter.lastSelected = fragment.highlightIndex;
                }
                adapter.selectedPosition = fragment.selectedPosition;
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                }
                recyclerView.setAdapter(adapter);
                return;
            }
        }
    }
}
