// Stand-in for Google Play services measurement internals (not served here).
package com.google.android.gms.measurement.internal;

public class zzab {
}
