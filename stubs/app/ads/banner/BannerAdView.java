// Stand-in for an ads SDK's banner view (not served here): it shows no ad.
package app.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    /** The loaded banner; there is none in this stand-in. */
    public interface Ad {
        void destroy();
    }

    public Ad ad;

    public BannerAdView(Context context) {
        super(context);
    }

    public void detachListeners() {
    }

    public void releaseCallbacks() {
    }
}
