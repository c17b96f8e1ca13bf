// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class e1_2 {
    public static void i(e1_2 a, View b, FrameLayout c, ViewTreeObserver d, J_2 e) {}
}
