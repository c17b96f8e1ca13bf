// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package com.adjust.sdk.sig;

/** An Adjust signature-library helper. */
public class d_2 {
    public static Object a(d_2 target, Object arg) { return null; }
}
