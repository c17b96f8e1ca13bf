/*
 * Finishes a native ad load that succeeded. If the activity is still alive and the caller's check
 * passes, it attaches an event callback, stores the ad in NativeAdsUtil2 under the placement, and
 * binds it into the NativeAdView through a BindingInvoker that wraps resultCallback. It then adds
 * the child view to the container and hides the shimmer placeholder. Otherwise it destroys the ad
 * and reports false to resultCallback.
 */
package app.ads;

import ads_mobile_sdk.hr1;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.click.BindingInvoker;

public final class AdLoadSuccessTask implements Runnable {
   public final String tag;
   public final FrameLayout container;
   public final NativeAdsUtil2 nativeAdsUtils;
   public final Activity activity;
   public final Function1 resultCallback;
   public final String placement;
   public final ShimmerFrameLayout shimmer;
   public final Function0 validityCheck;
   public final W6.f_2 ad;
   public final NativeAdView adView;
   public final View child;

   public AdLoadSuccessTask(Activity activity, Function0 validityCheck, hr1 ad, Function1 resultCallback, NativeAdsUtil2 nativeAdsUtils, String placement, NativeAdView adView, FrameLayout container, View child, ShimmerFrameLayout shimmer, String tag) {

      this.activity = activity;
      this.validityCheck = validityCheck;
      this.ad = ad;
      this.resultCallback = resultCallback;
      this.nativeAdsUtils = nativeAdsUtils;
      this.placement = placement;
      this.adView = adView;
      this.container = container;
      this.child = child;
      this.shimmer = shimmer;
      this.tag = tag;
   }

   @Override
   public final void run() {
      Activity activity = this.activity;
      W6.f_2 ad = this.ad;
      Function1 resultCallback = this.resultCallback;
      // Because && short-circuits, validityCheck is invoked only after both activity checks pass.
      // Its result must be a Boolean, or the cast throws.
      if ((!activity.isDestroyed() && !activity.isFinishing() && ((Boolean)this.validityCheck.invoke()).booleanValue())) {
         String tag = this.tag;
         // The constructor accepts only hr1, so this cast cannot fail.
         hr1 hr1Ad = (hr1)ad;
         AdEventCallback callback = new AdEventCallback(hr1Ad, tag, activity, 3);
         // The event callback is attached before the ad is stored and bound.
         ad.setAdEventCallback(callback);
         NativeAdsUtil2.putAd(this.nativeAdsUtils, this.placement, hr1Ad);
         BindingInvoker binder = new BindingInvoker(resultCallback, 4);
         NativeAdsUtil2.populateNativeAdView(
            this.nativeAdsUtils,
            hr1Ad,
            this.adView,
            binder
         );
         this.container.addView(this.child);
         ShimmerFrameLayout shimmer = this.shimmer;
         // 8 is View.GONE. The placeholder is hidden and its animation stopped only after the ad
         // has been bound and the child added.
         shimmer.setVisibility(8);
         shimmer.stopShimmer();
         Log.e("NativeAdsUtil", "native load success " + ad);
      } else {
         // On this path the ad is released instead of being cached, and false tells the caller
         // that nothing was shown.
         ad.destroy();
         resultCallback.invoke(false);
      }
   }
}
