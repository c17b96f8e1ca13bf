// Stand-in for a copied library's argument checks (not served here): plain, members called only.
package app.common;

public final class ArrayUtils {
    public static void requireNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException("negative: " + value);
    }
}
