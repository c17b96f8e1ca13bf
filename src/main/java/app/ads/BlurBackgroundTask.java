/*
 * A Runnable that looks up a FrameLayout by a fixed resource id inside a native ad view and
 * snapshots its drawing cache. It blurs the snapshot through CachePaths.blur and adds a new child
 * view tagged "a" whose background is the blurred bitmap. Both kind branches run identical code.
 * If the frame is not found, the task does nothing.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import app.blur.BlurOptions;
import app.util.CachePaths;

public final class BlurBackgroundTask implements Runnable {
   public final int kind;
   public final NativeAdView adView;

   public BlurBackgroundTask(NativeAdView adView, int kind) {
      this.kind = kind;
      this.adView = adView;
   }

   // Overlays the frame with a blurred snapshot of its own content
   @Override
   public final void run() {
      View adView = this.adView;
      // Kind 0 and every other value run the same steps.
      switch (this.kind) {
         case 0: {
            // If the ad view contains no view with this id, nothing further happens.
            FrameLayout frame = (FrameLayout) adView.findViewById(2131296564);
            if (frame != null) {
               Context context = frame.getContext();
               View view = new View(context);
               view.setTag("a");
               BlurOptions opt = new BlurOptions(0);
               opt.radius = 25;
               opt.sampling = 2;
               // The blur size comes from the measured size, so the frame must already have been
               // measured; before layout both values are 0.
               opt.width = frame.getMeasuredWidth();
               opt.height = frame.getMeasuredHeight();
               Resources res = context.getResources();
               // Enabling the cache and then destroying any old one makes getDrawingCache build a
               // fresh bitmap of the frame's current content.
               frame.setDrawingCacheEnabled(true);
               frame.destroyDrawingCache();
               frame.setDrawingCacheQuality(524288);
               Bitmap drawingCache = frame.getDrawingCache();
               Bitmap bitmap = CachePaths.blur(frame.getContext(), drawingCache, opt);
               // The raw snapshot is recycled right after blurring; from here on only the blurred
               // result is used.
               drawingCache.recycle();
               view.setBackground(new BitmapDrawable(res, bitmap));
               // The overlay is added last, so FrameLayout draws it above the frame's existing
               // children.
               frame.addView(view);
            }
            return;
         }
         default: {
            // Same steps as kind 0: find the frame, snapshot it, blur with radius 25 and sampling
            // 2, and add the tagged overlay on top.
            FrameLayout frame = (FrameLayout) adView.findViewById(2131296564);
            if (frame != null) {
               Context context = frame.getContext();
               View view = new View(context);
               view.setTag("a");
               BlurOptions opt = new BlurOptions(0);
               opt.radius = 25;
               opt.sampling = 2;
               opt.width = frame.getMeasuredWidth();
               opt.height = frame.getMeasuredHeight();
               Resources res = context.getResources();
               frame.setDrawingCacheEnabled(true);
               frame.destroyDrawingCache();
               frame.setDrawingCacheQuality(524288);
               Bitmap drawingCache = frame.getDrawingCache();
               Bitmap bitmap = CachePaths.blur(frame.getContext(), drawingCache, opt);
               drawingCache.recycle();
               view.setBackground(new BitmapDrawable(res, bitmap));
               frame.addView(view);
            }
            return;
         }
      }
   }
}
