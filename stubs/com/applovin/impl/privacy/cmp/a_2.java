// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.k0_2;
import com.google.android.ump.FormError;

public class a_2 {
    public static void d(k0_2 a, a_2.a_3 b, a_2 c, FormError d) {}
    public static class a_3 {}
    public static void b(a_2 a, android.app.Activity b, a_2.a_3 c) {}
    public static void c(a_2 a, a_2.a_3 b, FormError c, FormError d) {}
}
