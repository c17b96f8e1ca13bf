// Stand-in for Media3's Util helpers (renamed copy) (not served here): plain, with only the members the app calls.
package app.util;

public final class ArrayUtils {
    public static final int sdkLevel = android.os.Build.VERSION.SDK_INT;

    private ArrayUtils() {}

    /** The index of the first element at least value (or equal when inclusive), or the length. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) return ~index;
        while (index > 0 && array[index - 1] == value) index--;
        return inclusive ? index : (index + 1 <= array.length ? index : array.length);
    }
}
