/*
 * Defers one of several offset-based actions to a later run, typically through View.post.
 * Construction captures a target, a float offset and a token, and run casts the target according
 * to the token. Tokens 0 and 1 scroll a horizontal scroll view horizontally. Tokens 2 to 9 pass
 * the offset to a static method on the manager class matching the cast, and any other token is
 * treated as a SplashMgr.
 */
package app.weight.ui;

import android.widget.HorizontalScrollView;

import com.tradplus.ads.mgr.banner.BannerMgr;
import com.tradplus.ads.mgr.interactive.InterActiveMgr;
import com.tradplus.ads.mgr.interstitial.InterstitialMgr;
import com.tradplus.ads.mgr.mediavideo.MediaVideoMgr;
import com.tradplus.ads.mgr.nativead.NativeBannerMgr;
import com.tradplus.ads.mgr.nativead.NativeMgr;
import com.tradplus.ads.mgr.nativead.NativeSplashMgr;
import com.tradplus.ads.mgr.offerwall.OfferWallMgr;
import com.tradplus.ads.mgr.splash.SplashMgr;

import databinding.SelectWeightBinding;

public final class DelayedScroll implements Runnable {

    public final int token;
    public final Object target;
    /**
     * Kept as a float. It is truncated to whole pixels only in the scrolling branches.
     */
    public final float offset;

    public DelayedScroll(Object target, float offset, int token) {
        this.token = token;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public void run() {
        float offset = this.offset;
        Object obj = this.target;
        switch (this.token) {
            // The int cast truncates toward zero, so an offset of 759.6 scrolls to x = 759. The
            // vertical position is always reset to 0.
            case 0 -> ((HorizontalScrollView) obj).scrollTo((int) offset, 0);
            // Scrolls the scrollView field of the binding rather than a view passed in directly.
            case 1 -> ((SelectWeightBinding) obj).scrollView.scrollTo((int) offset, 0);
            case 2 -> BannerMgr.a(((BannerMgr) obj), offset);
            case 3 -> InterActiveMgr.a(((InterActiveMgr) obj), offset);
            case 4 -> InterstitialMgr.b(((InterstitialMgr) obj), offset);
            case 5 -> MediaVideoMgr.a(((MediaVideoMgr) obj), offset);
            case 6 -> NativeBannerMgr.a(((NativeBannerMgr) obj), offset);
            case 7 -> NativeMgr.a(((NativeMgr) obj), offset);
            case 8 -> NativeSplashMgr.a(((NativeSplashMgr) obj), offset);
            case 9 -> OfferWallMgr.a(((OfferWallMgr) obj), offset);
            // Any token outside 0–9 is cast to SplashMgr, so a stray token with another target
            // type throws ClassCastException.
            default -> SplashMgr.a(((SplashMgr) obj), offset);
        }
    }
}
