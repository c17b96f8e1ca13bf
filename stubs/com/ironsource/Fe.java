// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource;

import android.content.Context;

public class Fe {
    public static void g(Fe a, Context b, ze c, Fe.b d) {}
    public static class b {}
    public static Object e(Fe a, se b) { return null; }
    public static Object m(Fe a, kotlin.jvm.internal.Ref.ObjectRef<?> b, Context c, qe d) { return null; }
}
