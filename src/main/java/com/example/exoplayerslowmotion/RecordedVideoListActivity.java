/*
 * Shows the .mp4 files of the output screen's save folder as a vertical list and shows an
 * empty-state text when there are none. onCreate fills videoList through loadVideos before the
 * adapter is built over that same list, so the adapter starts with files that are already sorted.
 * An observer on the adapter reruns updateEmptyText on each full data-change notification, and one
 * direct call sets the state for the first layout.
 */
package com.example.exoplayerslowmotion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.slomo.lapse.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.BaseActivity;
import app.ui.SortComparator;
import app.ui.VideoListAdapter;
import app.ui.VideoListClickListener;

/** Lists the videos saved from the output screen, newest first. */
public final class RecordedVideoListActivity extends BaseActivity {
    /**
     * loadVideos clears and refills this one object in place; the field is final, so the list
     * object is never replaced.
     */
    public final ArrayList<File> videoList = new ArrayList<>();
    public VideoListAdapter myVideoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_video_list);
        findViewById(R.id.buttonBack).setOnClickListener(v -> finish());

        // Runs before the adapter is created, so the list it is handed is already filled and
        // sorted.
        loadVideos();
        myVideoAdapter = new VideoListAdapter(videoList, new VideoListClickListener(this));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myVideoAdapter);
        // onChanged fires only for full data-set notifications; item-range notifications do not
        // reach this override, so they leave the empty text as it was.
        myVideoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyText();
            }
        });
        // The observer only reacts to later changes, so the initial visibility is set here.
        updateEmptyText();
    }

    /** Fills videoList with the .mp4 files of the save folder; a missing folder gives none. */
    public void loadVideos() {
        // Clearing first keeps a repeated call from listing the same files twice.
        videoList.clear();
        File[] files = OutputActivity.getSaveDirectory().listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty.
        if (files != null) {
            for (File file : files) {
                // Subfolders and other extensions are skipped; the suffix test is case-sensitive,
                // so a name ending in ".MP4" is left out.
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    videoList.add(file);
                }
            }
        }
        // Names are creation times in milliseconds, so descending names are newest first.
        Collections.sort(videoList, new SortComparator(1));
    }

    /**
     * Example: a missing save folder leaves videoList empty, so the text is VISIBLE; one file
     * makes it GONE.
     */
    private void updateEmptyText() {
        findViewById(R.id.textViewEmpty).setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
