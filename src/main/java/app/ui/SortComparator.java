/*
 * Comparator whose mode picks the element type and the order. Mode 0 sorts Size ascending by area,
 * 1 sorts File descending by name, 2 sorts PrioritizedItem descending by priority, 3 sorts View
 * ascending by top, and any other mode uses natural order.
 */
package app.ui;

import android.util.Size;
import android.view.View;

import app.model.PrioritizedItem;
import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    // Selects how the two objects are compared.
    public int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    /**
     * The no-argument form sorts by priority.
     */
    public SortComparator() {
        this(2);
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (mode) {
            case 0: {
                // Ascending by area.
                Size lhsSize = (Size) lhs;
                Size rhsSize = (Size) rhs;
                // The areas are multiplied as long so that, for example, 50000 by 50000 does not
                // wrap, and signum reduces the difference to -1, 0 or 1.
                return Long.signum(((long) lhsSize.getWidth() * lhsSize.getHeight())
                        - ((long) rhsSize.getWidth() * rhsSize.getHeight()));
            }
            case 1:
                // Descending by file name.
                return ComparisonsKt.compareValues(((File) rhs).getName(), ((File) lhs).getName());
            case 2: {
                PrioritizedItem lhsItem = (PrioritizedItem) lhs;
                return ((PrioritizedItem) rhs).priority - lhsItem.priority;
            }
            case 3: {
                View v1 = (View) lhs;
                View v2 = (View) rhs;
                return v1.getTop() - v2.getTop();
            }
            default:
                return ((Comparable) lhs).compareTo(rhs);
        }
    }
}
