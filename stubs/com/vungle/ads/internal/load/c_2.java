// Stand-in for Vungle SDK (not served here): plain, with only the members the code calls.
package com.vungle.ads.internal.load;

import java.io.File;
import com.vungle.ads.internal.downloader.l_2;

public class c_2 {
    public static void a(File a, c_2 b, l_2 c, i_2 d) {}
    public static void a(l_2 a, i_2 b, c_2 c, com.vungle.ads.internal.downloader.c_2 d) {}
}
