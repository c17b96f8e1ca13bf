// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package G0;

/** Media3's MediaCodecUtil.ScoreProvider. */
public interface A_2 {
    int b(Object codecInfo);
}
