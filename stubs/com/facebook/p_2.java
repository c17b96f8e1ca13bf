// Stand-in for the Facebook SDK (not served here): plain, with only the members the code calls.
package com.facebook;

import android.content.Context;

public class p_2 {
    public static Context a() { return null; }

    /** The app id: none here. */
    public static String b() { return null; }

    public static Object a;

    /** The SDK's executor. */
    public static java.util.concurrent.Executor d() { return Runnable::run; }
    public static void i(B_2 behavior) {}
}
