// Stand-in for Tink's TinkFipsUtil (renamed copy): FIPS-only mode is off here, so every algorithm is available.
package common;

public class ViewInflater {
    public static boolean isAvailable(int algorithm) { return true; }
}
