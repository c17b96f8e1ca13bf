// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package K0;

/** Media3's DefaultTrackSelector track info. */
public class f_2 {
    public f_2(int rendererIndex, s0.N_2 group, int trackIndex, i_2 parameters, int support) {}
}
