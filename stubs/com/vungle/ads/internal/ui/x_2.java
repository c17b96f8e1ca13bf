// Stand-in for Vungle SDK (not served here): plain, with only the members the code calls.
package com.vungle.ads.internal.ui;

import android.net.Uri;
import android.webkit.WebView;
import com.vungle.ads.internal.ui.view.n_2;

public class x_2 {
    public static void a(n_2 a, String b, x_2 c, WebView d, Uri e) {}
}
