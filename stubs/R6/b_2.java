// Stand-in for the Google Mobile Ads next-gen SDK's BannerAdView (obfuscated name); it stays empty (not served here): plain, with only the members the app calls.
package R6;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {

    public Object c;

    public b_2(Context context) { super(context); }

    /** Prepares the view for a load. */
    public void a() {}
}
