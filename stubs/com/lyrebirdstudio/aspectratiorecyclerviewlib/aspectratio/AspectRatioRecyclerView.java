// Stand-in for the aspect-ratio picker library's RecyclerView: its item list (H0), selected index
// (F0), adapter (G0) and item-selected callback (I0).
package com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AspectRatioRecyclerView extends RecyclerView {
    public List<AspectRatioItemViewState> H0 = new ArrayList<>();
    public int F0 = -1;
    public final ItemAdapter G0 = new ItemAdapter();
    public Function1<? super AspectRatioItemViewState, Unit> I0;

    public AspectRatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls to the item at position (NO_POSITION leaves the list where it is). */
    public void f0(int position) {
        scrollToPosition(position);
    }

    /** Holds the items the list shows. */
    public static final class ItemAdapter {
        public List<AspectRatioItemViewState> items = new ArrayList<>();

        public void b(List<AspectRatioItemViewState> newItems) {
            items = new ArrayList<>(newItems);
        }
    }
}
