// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package com.adjust.sdk.sig;

/** An Adjust signature-library helper. */
public class p2_2 {
}
