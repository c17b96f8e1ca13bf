// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package com.adjust.sdk.sig;

/** An Adjust signature-library helper. */
public final class g2_2 {
    private g2_2() {}

    public static Object a(p2_2 target, int value) { return null; }
}
