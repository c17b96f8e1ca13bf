// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package O0;

/** Media3's position converter: d(timeUs). */
public interface f_2 {
    long d(long timeUs);
}
