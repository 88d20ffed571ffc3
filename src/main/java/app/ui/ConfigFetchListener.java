/*
 * Completion handler for a remote config task that yields a Boolean, bound to the
 * IntroductionActivity whose remoteConfig it reads.
 */
package app.ui;

import android.util.Log;

import com.example.exoplayerslowmotion.IntroductionActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the remote config fetch. It always calls ensureSingleton first. On success
 * it logs the activation result and the current sm_forceClosePage value. On failure it only logs.
 */
public final class ConfigFetchListener implements OnCompleteListener<Boolean> {

    public final IntroductionActivity activity;

    public ConfigFetchListener(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public final void onComplete(Task task) {
        int zero = IntroductionActivity.DEFAULT_VALUE;
        IntroductionActivity introductionActivity = this.activity;
        Intrinsics.checkNotNullParameter(introductionActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Runs on both outcomes, before the success check, so a failed fetch still reaches
        // ensureSingleton.
        IntroductionActivity.ensureSingleton(introductionActivity);
        if (task.isSuccessful()) {
            // The Boolean result is read only after success; getResult on a failed task would
            // throw instead.
            Log.e("Camera2Video", "Config params updated: " + ((Boolean) task.getResult()));
            FirebaseRemoteConfig remoteConfig = introductionActivity.remoteConfig;
            if (remoteConfig != null) {
                Log.e("sm_forceClosePage", remoteConfig.getString("sm_forceClosePage"));
                return;
            }
            // remoteConfig must be set before the task completes; otherwise this call throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        Log.e("Camera2Video", "Fetch failed");
    }
}
