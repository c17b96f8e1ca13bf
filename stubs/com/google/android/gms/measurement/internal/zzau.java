// Stand-in for Google Play services measurement internals (obfuscated, not served here).
package com.google.android.gms.measurement.internal;

public final class zzau {
}
