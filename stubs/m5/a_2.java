// Stand-in for the Google Mobile Ads SDK's AdSize (obfuscated name) (not served here): plain, with only the members the app calls.
package m5;

import android.content.Context;

public class a_2 {

    public final int width;
    public final int height;

    public a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width): a 50 dp tall banner. */
    public static a_2 c(Context context, int width, int unused) { return new a_2(width, 50); }

    /** getHeightInPixels(context). */
    public int a(Context context) { return (int) (height * context.getResources().getDisplayMetrics().density); }
}
