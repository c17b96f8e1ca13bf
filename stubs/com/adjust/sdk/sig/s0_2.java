// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package com.adjust.sdk.sig;

/** An Adjust signature-library callback. */
public interface s0_2 {
    Object a(Object arg);
}
