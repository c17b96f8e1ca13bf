// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package androidx.media3.common;

/** Media3's Format as the copied code names it: n = sample MIME type. */
public class b_2 {
    public String n;
}
