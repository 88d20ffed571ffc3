/*
 * Deletes a recorded video once the user confirms. The entry at the captured position in the
 * activity's videoList is removed from disk and from the list, then the adapter redraws;
 * cancelling does nothing.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.example.exoplayerslowmotion.RecordedVideoListActivity;

import kotlin.io.FilesKt;

import java.io.File;

public final class DeleteVideoAction implements ConfirmationListener {
    /**
     * Index into activity.videoList fixed at creation; it must still point at the intended file
     * when confirmation arrives.
     */
    public final int position;
    public final RecordedVideoListActivity activity;

    public DeleteVideoAction(int position, RecordedVideoListActivity activity) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        int position = this.position;
        Log.e("delete position", String.valueOf(position));

        RecordedVideoListActivity activity = this.activity;
        File file = (File) activity.videoList.get(position);
        file = new File(file.getPath());
        Log.e("delete file", String.valueOf(file.getPath()));
        // deleteRecursively also removes a directory's contents; the list entry below is removed
        // whatever this call returns.
        FilesKt.deleteRecursively(file);
        activity.videoList.remove(position);
        RecyclerView.Adapter adapter = activity.myVideoAdapter;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled() {
    }

}
