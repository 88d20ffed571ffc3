/*
 * Stores the clicked item's position in the sales page's selectedPosition, which the subscribe
 * click uses to pick a SKU; PurchaseUpdateListener also reaches the page through the fragment
 * field.
 */
package app.subscription;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ItemClickListener;

public final class SelectedPositionListener implements ItemClickListener {
    public final SalesPageFragment fragment;

    public SelectedPositionListener(SalesPageFragment salesPageFragment) {
        this.fragment = salesPageFragment;
    }

    @Override // app.ui.ItemClickListener
    public void onItemClick(int i, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Log.e("selectedPosition on ui thread", String.valueOf(i));
        this.fragment.selectedPosition = i;
    }
}
