// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package C0;

/** Media3's playback stats tracker: n = last error, x/y = dropped/skipped counters, v = track type. */
public class n_2 {
    public s0.C_2 n;
    public int x;
    public int y;
    public int v;
}
