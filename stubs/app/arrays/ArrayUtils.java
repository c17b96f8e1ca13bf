// Stand-in for Media3's Util helpers (renamed copy) (not served here): plain, with only the members the app calls.
package app.arrays;

public final class ArrayUtils {
    private ArrayUtils() {}

    /** The index of the first element not below value (above it when not inclusive), or the length. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) return ~index;
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) index--;
            return index;
        }
        while (index < array.length && array[index] == value) index++;
        return index;
    }
}
