// Stand-in for Google Play services measurement internals (obfuscated, not served here).
package com.google.android.gms.measurement.internal;

public class zzlh {
    public zzlh h;

    public void e() {
    }

    public void w() {
    }

    public static void H(zzlh scheduler) {
        if (scheduler == null) throw new IllegalStateException("Component not created");
    }
}
