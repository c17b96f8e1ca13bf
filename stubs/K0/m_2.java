// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package K0;

/** Media3's track-selection factory for one renderer. */
public interface m_2 {
    I7.A0_2 c(int rendererIndex, s0.N_2 group, int[] support);
}
