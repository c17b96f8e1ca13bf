// Stand-in for kotlin.collections.ArraysKt.copyOfRange (renamed copy).
package arrays;

import java.util.Arrays;

public class ArrayCopies {
    public static byte[] copyRange(byte[] source, int from, int to) { return Arrays.copyOfRange(source, from, to); }
}
