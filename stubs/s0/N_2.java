// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package s0;

/** Media3's TrackGroup: a = length. */
public class N_2 {
    public int a;
}
