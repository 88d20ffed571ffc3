package app.model;

/** An item ordered by priority (SortComparator's default mode sorts these, highest first). */
public class PrioritizedItem {
    public int priority;

    public PrioritizedItem(int priority) {
        this.priority = priority;
    }
}
