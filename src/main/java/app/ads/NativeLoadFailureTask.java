/*
 * Handles a failed intro full-screen native ad load. It logs the error and hides and stops the
 * shimmer. On a retry it invokes successCallback directly even though the load failed; otherwise
 * it calls showIntroFullAd again with true and the same activity, view, placement and callback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.jvm.functions.Function0;

public final class NativeLoadFailureTask implements Runnable {
   public final NativeAdsUtil2 nativeAdsUtils;
   public final Function0 successCallback;
   public final ShimmerFrameLayout shimmer;

   /**
    * The assignment order follows the arguments; most fields are declared after the constructor.
    */
   public NativeLoadFailureTask(LoadAdError error, ShimmerFrameLayout shimmer, boolean retry, Function0 successCallback, NativeAdsUtil2 nativeAdsUtils, Activity activity, View view, String placement) {

      this.error = error;
      this.shimmer = shimmer;
      this.retry = retry;
      this.successCallback = successCallback;
      this.nativeAdsUtils = nativeAdsUtils;
      this.activity = activity;
      this.view = view;
      this.placement = placement;
   }

   public final LoadAdError error;
   public final boolean retry;
   public final Activity activity;
   public final View view;
   public final String placement;

   @Override
   public final void run() {
      LoadAdError error = this.error;
      ShimmerFrameLayout shimmer = this.shimmer;
      Log.e("NativeAdsUtil", "native load failure " + error);
      // 8 is View.GONE; the placeholder is cleared before the branch is chosen.
      shimmer.setVisibility(8);
      shimmer.stopShimmer();
      boolean retry = this.retry;
      Function0 successCallback = this.successCallback;
      // There is no check function here, unlike LoadFailureCallbackTask: the retry flag alone
      // decides, and a retry always ends by invoking successCallback.
      if (retry) {
         successCallback.invoke();
      } else {
         this.nativeAdsUtils.showIntroFullAd(
            this.activity,
            this.view,
            true,
            this.placement,
            successCallback
         );
      }
   }
}
