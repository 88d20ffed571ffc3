/*
 * Handles the buttons of the output screen, with kind choosing the button. Kind 0 may show a
 * prompt and then closes the screen, kind 1 opens the sales page dialog, kind 2 shares the video,
 * and any other kind saves it. Kinds 0 and 2 show the prompt only when the activity is not in
 * original mode and canShowPrompt allows it. Sharing and saving read their state from the
 * OutputActivity passed in: its launch intent, output directory and permission launcher.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.subscription.SalesPageFragment;
import app.graphics.TypedProvider;
import com.example.exoplayerslowmotion.OutputActivity;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.List;

public final class OutputClickListener implements View.OnClickListener {
    // Selects which button of the output screen this listener serves.
    public final int kind;
    public final OutputActivity activity;

    public OutputClickListener(OutputActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                OutputActivity outputActivity = this.activity;
                // The screen finishes whether or not the prompt was shown.
                if (!outputActivity.isOriginalMode() && outputActivity.canShowPrompt()) {
                    TypedProvider.getPromptManager().showPrompt(outputActivity);
                }
                outputActivity.finish();
                return;
            case 1:
                OutputActivity outputActivity2 = this.activity;
                new SalesPageFragment().show(outputActivity2.getSupportFragmentManager(), "SalesPageDialog");
                return;
            case 2:
                OutputActivity outputActivity3 = this.activity;
                if (!outputActivity3.isOriginalMode() && outputActivity3.canShowPrompt()) {
                    TypedProvider.getPromptManager().showPrompt(outputActivity3);
                }
                // In original mode the unprocessed input named by the original_video extra is
                // shared; otherwise the processed file named by the path extra is shared.
                String stringExtra = outputActivity3.isOriginalMode() ? outputActivity3.mIntent.getStringExtra("original_video") : outputActivity3.mIntent.getStringExtra("path");
                File file = new File(stringExtra);
                Intent intent = new Intent("android.intent.action.SEND");
                file.setReadable(true);
                // getUriForFile throws IllegalArgumentException unless a FileProvider is
                // registered under this authority, which is the package name plus .provider.
                Uri uriForFile = FileProvider.getUriForFile(outputActivity3, outputActivity3.getApplicationContext().getPackageName() + ".provider", file);
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                Intent createChooser = Intent.createChooser(intent, "Sharing Video...");
                // Every app that can handle the chooser is granted access to the content URI up
                // front, so whichever target the user picks can open the file.
                List<ResolveInfo> queryIntentActivities = outputActivity3.getPackageManager().queryIntentActivities(createChooser, 65536);
                for (ResolveInfo next : queryIntentActivities) {
                    outputActivity3.grantUriPermission(next.activityInfo.packageName, uriForFile, 3);
                }
                startActivityLogged(outputActivity3, createChooser);
                return;
            default:
                OutputActivity outputActivity4 = this.activity;
                // Above Android P the video is saved at once with no permission check. On P and
                // below, a denied WRITE_EXTERNAL_STORAGE permission is requested through the
                // launcher, and this click saves nothing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    outputActivity4.saveVideo();
                } else if (ContextCompat.checkSelfPermission(outputActivity4, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    outputActivity4.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    File file2 = outputActivity4.outputDir;
                    // When the output directory is absent it is created first; both paths then
                    // call saveVideo.
                    if (!file2.exists()) {
                        File file3 = outputActivity4.outputDir;
                        file3.mkdirs();
                        outputActivity4.saveVideo();
                    } else {
                        outputActivity4.saveVideo();
                    }
                }
                return;
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written even when the intent is null and nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
