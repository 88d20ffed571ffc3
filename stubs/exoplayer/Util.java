// Stand-in for ExoPlayer's util.Util (whose class init needs an Android runtime, so this one is not in ExoPlayer's
// package): the two helpers used, with Util's semantics.
package exoplayer;

import java.util.Arrays;

public final class Util {
    private Util() {
    }

    /**
     * Util.binarySearchCeil(array, value, inclusive, stayInBounds = false): the index of the first element greater
     * than value, or, when inclusive and value is present, of the last element equal to it; may be array.length.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (++index < array.length && array[index] == value) {
            }
            if (inclusive) {
                index--;
            }
        }
        return index;
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
