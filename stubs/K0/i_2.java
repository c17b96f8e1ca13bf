// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package K0;

/** Media3's DefaultTrackSelector.Parameters. */
public class i_2 {
}
