// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package O0;

/** Media3's seek helper: e = sample rate, j = sample count. */
public class u_2 {
    public long e;
    public long j;
}
