// Stand-in for InMobi SDK internals (not served here).
package com.inmobi.media;

public class Aa_2 {
    public static Object a(Aa_2 self, String key, db.i0_2 state, Throwable error) {
        return null;
    }
}
