/*
 * A single View.OnClickListener serves four unrelated click actions, chosen by actionType. target
 * and payload are cast to whatever that action expects. Action 0 reports a gallery item's adapter
 * position, and action 1 reports a media bucket's. Action 2 selects a subscription plan and
 * redraws the PlanAdapter. Any other value runs a Snackbar action listener and then dismisses the
 * bar. Callers must pair actionType with objects of the right types, because a mismatch fails with
 * ClassCastException at click time.
 */
package gallery.ui;

import android.util.Log;
import android.view.View;

import app.subscription.PlanAdapter;
import app.subscription.PlanViewHolder;

import kotlin.jvm.internal.Intrinsics;

import mediapicker.OnPositionClickListener;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class ClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public ClickListener(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object payload = this.payload;
        Object target = this.target;

        switch (actionType) {
            case 0:
                OnPositionClickListener onMediaClickListener = (OnPositionClickListener) target;
                GalleryItemViewHolder holder = (GalleryItemViewHolder) payload;
                // A null target or payload fails here with Kotlin's null-check exception, before
                // any callback runs.
                Intrinsics.checkNotNullParameter(onMediaClickListener, "$onMediaClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // If the holder is no longer bound, getAdapterPosition returns NO_POSITION (-1),
                // and the listener receives that value as it is.
                onMediaClickListener.onPositionClick(holder.getAdapterPosition());
                break;
            case 1:
                OnPositionClickListener onMediaBucketClickListener = (OnPositionClickListener) target;
                BucketItemViewHolder bucketHolder = (BucketItemViewHolder) payload;

                int viewType = BucketItemViewHolder.VIEW_TYPE;
                
                Intrinsics.checkNotNullParameter(onMediaBucketClickListener, "$onMediaBucketClickListener");
                Intrinsics.checkNotNullParameter(bucketHolder, "this$0");
                onMediaBucketClickListener.onPositionClick(bucketHolder.getAdapterPosition());
                break;
            case 2:
                PlanAdapter adapter = (PlanAdapter) target;
                PlanViewHolder pHolder = (PlanViewHolder) payload;

                int defaultIndex = PlanViewHolder.DEFAULT_INDEX;
                
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(pHolder, "this$1");
                Log.e("position1", "sub click");
                // view must be non-null here because it is forwarded to the plan click listener.
                Intrinsics.checkNotNull(view);
                int bindingAdapterPosition = pHolder.getBindingAdapterPosition();
                adapter.planClickListener.onItemClick(bindingAdapterPosition, view);
                // selectedPosition is updated before the notify calls, so the rebinding they
                // trigger sees the new selection.
                adapter.selectedPosition = pHolder.getBindingAdapterPosition();
                // notifyDataSetChanged already marks every row for rebinding, and
                // notifyItemChanged then flags the clicked row once more.
                adapter.notifyDataSetChanged();
                adapter.notifyItemChanged(pHolder.getBindingAdapterPosition());
                break;
            default:
                // Any actionType other than 0, 1 or 2 lands here, so target must be a Snackbar and
                // payload a View.OnClickListener.
                BaseTransientBottomBar clickState = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;

                
                clickState.getClass();
                // The caller's listener runs first, and only then is the bar dismissed.
                listener.onClick(view);
                clickState.dismiss();
                break;
        }
    }
}
