// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package B0;

/** Media3's DecoderCounters: g = dropped buffers, e = skipped buffers. */
public class g_2 {
    public int g;
    public int e;
}
