// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package G0;

/** Media3's MediaCodecInfo: b_4 = MIME type, c(format, checkPerformance) = isFormatSupported. */
public class m_2 {
    public String b_4;

    public boolean c(androidx.media3.common.b_2 format, boolean checkPerformance) { return false; }
}
