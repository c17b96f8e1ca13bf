// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.k_2;

public class ImageViewUtils {
    public static void d(String a, k_2 b, ImageView c, Uri d) {}
}
