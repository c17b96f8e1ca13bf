// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package B0;

/** Media3's ExoPlayer internals: a = its playback info. */
public class H_2 {
    public s0.D_2 a;
}
