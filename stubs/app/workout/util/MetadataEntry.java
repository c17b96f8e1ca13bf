// Stand-in for a crypto library's key holder (renamed copy) (not served here): keeps the 32-byte key.
package app.workout.util;

public final class MetadataEntry {
    private static byte[] key;

    public static void initKey(byte[] newKey) {
        key = newKey.clone();
    }
}
