package app.ui;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.exoplayerslowmotion.SelectVideoActivity;

/**
 * Follows the editor's export: as the completion callback it does what ProcessCallback does, and
 * as the statistics callback it moves the progress ring to the share of the expected output length
 * (activity.lastTime, in seconds) that ffmpeg has written so far.
 */
public final class ExportCallback implements ExecuteCallback, StatisticsCallback {

    public final SelectVideoActivity activity;

    public ExportCallback(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
    }

    @Override
    public void apply(int returnCode) {
        new ProcessCallback(activity).apply(returnCode);
    }

    @Override
    public void apply(Statistics statistics) {
        long expectedSeconds = activity.lastTime;
        if (expectedSeconds <= 0) {
            return;
        }
        double percent = Math.min(100.0, Math.max(0.0, statistics.getTime() / (expectedSeconds * 1000.0) * 100.0));
        activity.runOnUiThread(() -> {
            if (activity.binding != null) {
                activity.binding.progressBar.setProgress(percent, 100.0);
            }
        });
    }
}
