/*
 * Handles the return code of an FFmpeg run started from SelectVideoActivity. On success it hides
 * the progress layout and opens OutputActivity with the output file's path. The extra key and any
 * extra steps depend on the sm_convertToPro config flag and then the isProUser flag, checked in
 * that order. Any other code shows a long toast and hides the progress layout.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.example.exoplayerslowmotion.OutputActivity;
import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityVideoSelectBinding;
import ffmpeg.LogcatLogCallback;

import java.io.File;

public final class ProcessCallback implements ExecuteCallback {

    /**
     * Source of the binding, remoteConfig, isProUser and outputFile that are read on completion.
     */
    public final SelectVideoActivity activity;

    public ProcessCallback(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
    }

    @Override
    public final void apply(int returnCode) {
        int noIndex = SelectVideoActivity.NO_INDEX;
        SelectVideoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 0 is FFmpeg's success code, and each success path ends by starting OutputActivity and
        // returning.
        if (returnCode == 0) {
            FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
            if (remoteConfig == null) {
                // remoteConfig must be set before the run completes; otherwise this throws before
                // the progress layout is hidden.
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // The config flag is checked before isProUser, so when it is true a pro user also gets
            // the "path" extra.
            if (remoteConfig.getBoolean("sm_convertToPro")) {
                ActivityVideoSelectBinding activityVideoSelectBinding = activity.binding;
                Intrinsics.checkNotNull(activityVideoSelectBinding);
                activityVideoSelectBinding.progressLayout.setVisibility(View.GONE);
                Intent intent = new Intent(activity, OutputActivity.class);
                File file = activity.outputFile;
                if (file != null) {
                    intent.putExtra("path", file.getPath());
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
                    return;
                } else {
                    // An unset outputFile throws here after the progress layout is already hidden,
                    // so no output screen opens.
                    Intrinsics.throwUninitializedPropertyAccessException("outputFile");
                    throw null;
                }
            }
            if (activity.isProUser) {
                ActivityVideoSelectBinding activityVideoSelectBinding2 = activity.binding;
                Intrinsics.checkNotNull(activityVideoSelectBinding2);
                activityVideoSelectBinding2.progressLayout.setVisibility(View.GONE);
                Intent intent2 = new Intent(activity, OutputActivity.class);
                File file2 = activity.outputFile;
                if (file2 != null) {
                    // Only this branch uses the "original_video" key; the other two success paths
                    // use "path".
                    intent2.putExtra("original_video", file2.getPath());
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("outputFile");
                    throw null;
                }
            }
            ActivityVideoSelectBinding activityVideoSelectBinding3 = activity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding3);
            // Reached only when the config flag is false and the user is not pro.
            activityVideoSelectBinding3.stepText.setText("2 of 2");
            // Config's log callback is replaced only on the default path, and before the output screen is
            // started.
            Config.logCallbackFunction = new LogcatLogCallback();
            ActivityVideoSelectBinding activityVideoSelectBinding4 = activity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding4);
            activityVideoSelectBinding4.progressLayout.setVisibility(View.GONE);
            Intent intent3 = new Intent(activity, OutputActivity.class);
            File file3 = activity.outputFile;
            if (file3 != null) {
                intent3.putExtra("path", file3.getPath());
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent3);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("outputFile");
                throw null;
            }
        }
        // 255 is FFmpeg's cancel code and gets its own message; any other non-zero code is
        // reported as a failure.
        if (returnCode != 255) {
            Toast.makeText(activity, "process failed " , Toast.LENGTH_LONG).show();
            ActivityVideoSelectBinding activityVideoSelectBinding5 = activity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding5);
            activityVideoSelectBinding5.progressLayout.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(activity, "process cancel " , Toast.LENGTH_LONG).show();
        ActivityVideoSelectBinding activityVideoSelectBinding6 = activity.binding;
        Intrinsics.checkNotNull(activityVideoSelectBinding6);
        activityVideoSelectBinding6.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Starts the activity through the given context after logging a fixed debug line; a null
     * intent is silently ignored instead of passed to startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
