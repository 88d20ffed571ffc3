/*
 * Handles taps on rows of the recorded-video list in RecordedVideoListActivity. A tap on the view
 * with id imageView opens SelectVideoActivity with the file path under the "path" extra and
 * finishes the list. A tap on buttonDelete asks for confirmation and hands the deletion to
 * DeleteVideoAction; taps on other views are ignored.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.exoplayerslowmotion.RecordedVideoListActivity;
import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.safedk.android.utils.Logger;
import com.slomo.lapse.R;

import java.io.File;

public final class VideoListClickListener implements ItemClickListener {
    public final RecordedVideoListActivity activity;

    @Override
    public void onItemClick(int position, View view) {
        Log.e("selected position", String.valueOf(position));
        // A row removed since it was laid out has no position: the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int id=view.getId();
        RecordedVideoListActivity activity=this.activity;
       if (id == R.id.imageView) {
            Intent intent = new Intent(activity, SelectVideoActivity.class);
            // Only the path string goes into the extra, under the key "path".
            intent.putExtra("path", ((File) activity.videoList.get(position)).getPath());
            startActivityWithLogging(activity, intent);
            // Finishing removes the list from the back stack, so going back from the next screen
            // does not return here.
            activity.finish();
        } else if (id == R.id.buttonDelete) {
            // Nothing is deleted until the dialog is confirmed; the row position is captured now.
            Dialogs.showConfirmDialog(R.string.delete_msg, new DeleteVideoAction(position, activity), activity);
       }
    }
    public VideoListClickListener(RecordedVideoListActivity activity) {
        super();
        this.activity = activity;
    }

    // Starts the activity through the SafeDK logger; a null intent is ignored.
    public static void startActivityWithLogging(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
