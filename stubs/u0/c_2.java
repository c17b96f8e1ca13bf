// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package u0;

/** Media3's CueGroup. */
public class c_2 {
}
