/*
 * Checks SortComparator mode by mode, each time sorting a copy of a small list with List.sort.
 * Mode 0 orders Sizes by area, mode 1 orders Files by name descending whatever their folder, the
 * no-argument comparator puts PrioritizedItems highest priority first, mode 3 orders Views by top
 * edge, and mode 7 sorts strings in natural order.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Size;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.model.PrioritizedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SortComparator's modes: sizes by area, files by name descending, items by priority, views by top, natural order. */
@RunWith(RobolectricTestRunner.class)
public class SortComparatorTest {

    private static <T> List<T> sorted(int mode, List<T> items) {
        // Sorting a copy leaves the caller's fixed-size Arrays.asList input untouched.
        List<T> copy = new ArrayList<>(items);
        copy.sort(new SortComparator(mode));
        return copy;
    }

    @Test
    public void eachModeOrders() {
        // 60000 * 60000 = 3,600,000,000 is larger than int can hold, so big sorting last shows the
        // area is compared without int overflow.
        Size big = new Size(60000, 60000); // area above Integer.MAX_VALUE
        Size hd = new Size(1280, 720);
        Size sd = new Size(640, 480);
        assertEquals(Arrays.asList(sd, hd, big), sorted(0, Arrays.asList(big, sd, hd)));
        // compare returns exactly -1 here, not just some negative value.
        assertEquals(-1, new SortComparator(0).compare(sd, big));

        File a = new File("/v/VID_20240101.mp4");
        File b = new File("/w/VID_20240302.mp4");
        // b's name sorts after a's, so descending order puts b first; the different folders play
        // no part.
        assertEquals(Arrays.asList(b, a), sorted(1, Arrays.asList(a, b)));

        PrioritizedItem low = new PrioritizedItem(1);
        PrioritizedItem high = new PrioritizedItem(9);
        List<PrioritizedItem> items = new ArrayList<>(Arrays.asList(low, high));
        items.sort(new SortComparator());
        assertEquals(Arrays.asList(high, low), items);

        Context context = RuntimeEnvironment.getApplication();
        View top = new View(context);
        View lower = new View(context);
        // layout gives the views tops of 10 and 200, so top comes first.
        top.layout(0, 10, 100, 50);
        lower.layout(0, 200, 100, 250);
        assertEquals(Arrays.asList(top, lower), sorted(3, Arrays.asList(lower, top)));

        assertEquals(Arrays.asList("a", "b", "c"), sorted(7, Arrays.asList("c", "a", "b")));
    }
}
