// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package com.tradplus.ads.base.network.util;

/** A TradPlus SDK callback (kind-switched). */
public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public String i(android.content.Context context) { return null; }
}
