// Stand-in for Guava's RegularImmutableList (obfuscated copy inside Media3): holds the empty list.
package I7;

public class ArrayBackedList extends NativeAdsUtil {
    public static final ArrayBackedList EMPTY = new ArrayBackedList();
}
