// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package s0;

/** Media3's MediaMetadata. */
public class z_2 {
}
