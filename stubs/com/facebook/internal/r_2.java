// Stand-in for Facebook SDK internals (feature manager) (not served here): plain, members called only.
package com.facebook.internal;

public final class r_2 {
    public static final Object a = new Object();
    public static final java.util.Map<p_2, String[]> b = new java.util.HashMap<>();
}
