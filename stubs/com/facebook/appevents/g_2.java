// Stand-in for an obfuscated checked-math helper of a copied library (not served here).
package com.facebook.appevents;

public final class g_2 {
    /** a + b, failing on int overflow. */
    public static int d(int a, int b) {
        return Math.addExact(a, b);
    }

    /** The drawable resource id, themed for context. */
    public static android.graphics.drawable.Drawable l(android.content.Context context, int id) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
    }
}
