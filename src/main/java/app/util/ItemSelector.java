package app.util;

import java.util.List;

/**
 * Picks the item nearest to a point among scored items.
 */
public class ItemSelector {

    public static class ScoredItem {
        public int index;
        public int distance;

        public ScoredItem(int index, int distance) {
            this.index = index;
            this.distance = distance;
        }
    }

    /**
     * The item with the smallest distance (the first one on a tie), or null for an empty list.
     */
    public static ScoredItem findMinItem(List<ScoredItem> items) {
        ScoredItem min = null;
        for (ScoredItem item : items) {
            if (min == null || item.distance < min.distance) {
                min = item;
            }
        }
        return min;
    }
}
