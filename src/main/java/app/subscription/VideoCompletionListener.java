/*
 * Restarts the sales page's VideoView whenever playback finishes, so the video plays in a loop for
 * as long as the view exists.
 */
package app.subscription;

import android.media.MediaPlayer;

import databinding.DialogSalesPageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SalesPageFragment fragment;

    public VideoCompletionListener(SalesPageFragment salesPageFragment) {
        this.fragment = salesPageFragment;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = SalesPageFragment.INITIAL_INDEX;
        SalesPageFragment salesPageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(salesPageFragment, "this$0");
        DialogSalesPageBinding dialogSalesPageBinding = salesPageFragment.binding;
        Intrinsics.checkNotNull(dialogSalesPageBinding);
        // The page's binding must still exist; a completion arriving after onDestroyView would
        // fail the checkNotNull above.
        dialogSalesPageBinding.videoView.start();
    }
}
