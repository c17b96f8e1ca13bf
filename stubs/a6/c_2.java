// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package a6;

/** Google datatransport's Priority. */
public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
