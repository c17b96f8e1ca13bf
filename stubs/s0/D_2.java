// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package s0;

/** Media3's player state: J = media metadata. */
public class D_2 {
    public z_2 J;
}
