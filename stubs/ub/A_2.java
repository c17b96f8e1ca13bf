// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package ub;

/** kotlinx.serialization JSON string escapes: b = marker per char code, a = replacement strings. */
public final class A_2 {
    public static final byte[] b = new byte[93];
    public static final String[] a = new String[93];

    private A_2() {}
}
