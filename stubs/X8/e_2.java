// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package X8;

/** Firebase Remote Config's fetch input. */
public class e_2 {
}
