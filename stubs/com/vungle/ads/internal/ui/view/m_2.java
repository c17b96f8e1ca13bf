// Stand-in for Vungle SDK internals (not served here): plain, members called only.
package com.vungle.ads.internal.ui.view;

public class m_2 {
    public static void a(m_2 target, android.view.View view) {}
}
