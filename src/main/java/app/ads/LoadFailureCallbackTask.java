/*
 * Handles a failed native ad load for the language-screen ad. It logs the error and hides and
 * stops the shimmer, then either reports false to resultCallback or starts one more load through
 * showLanguageAd. Only the retry flag and checkCallback decide which branch runs.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadFailureCallbackTask implements Runnable {
   public final Function1 resultCallback;
   public final NativeAdsUtil2 nativeAdsUtils;
   public final boolean retry;
   public final String placement;
   public final View view;
   public final ShimmerFrameLayout shimmer;
   public final Function0 checkCallback;

   /**
    * The fields are assigned in the constructor's argument order, and two of them are declared
    * below it.
    */
   public LoadFailureCallbackTask(LoadAdError error, ShimmerFrameLayout shimmer, boolean retry, Function0 checkCallback, Function1 resultCallback, NativeAdsUtil2 nativeAdsUtils, Activity activity, View view, String placement) {

      this.error = error;
      this.shimmer = shimmer;
      this.retry = retry;
      this.checkCallback = checkCallback;
      this.resultCallback = resultCallback;
      this.nativeAdsUtils = nativeAdsUtils;
      this.activity = activity;
      this.view = view;
      this.placement = placement;
   }

   public final LoadAdError error;
   public final Activity activity;

   @Override
   public final void run() {
      LoadAdError error = this.error;
      ShimmerFrameLayout shimmer = this.shimmer;
      Log.e("NativeAdsUtil", "native load failure " + error);
      // 8 is View.GONE. The shimmer is hidden on both branches, before any decision.
      shimmer.setVisibility(8);
      shimmer.stopShimmer();
      boolean retry = this.retry;
      Function1 resultCallback = this.resultCallback;
      // Because || short-circuits, checkCallback is not invoked on a retry. A failed retry or a
      // false check ends with false; for example, retry=false with a true check loads again
      // instead.
      if (retry || !((Boolean)this.checkCallback.invoke()).booleanValue()) {
         resultCallback.invoke(false);
         return;
      }
      // Loads again with true as the third argument, reusing the same activity, view, placement,
      // check and callback.
      this.nativeAdsUtils.showLanguageAd(
         this.activity,
         this.view,
         true,
         this.placement,
         this.checkCallback,
         resultCallback
      );
   }
}
