// Stand-in for androidx.media3.common.util.Assertions (obfuscated copy).
package v0;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
