// Stand-in for ironSource SDK internals (not served here).
package com.ironsource;

import android.app.Activity;

public class m6_2 {
    public static Object N(m6_2 self, Activity activity, Object callback) {
        return null;
    }
}
