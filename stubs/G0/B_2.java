// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package G0;

/** Media3's MediaCodecUtil: b(format) = alternative sample MIME type. */
public final class B_2 {
    private B_2() {}

    public static String b(androidx.media3.common.b_2 format) { return null; }
}
