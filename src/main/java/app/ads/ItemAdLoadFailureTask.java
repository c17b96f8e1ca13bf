/*
 * Handles a failed native ad load for a placeholder item in a RecyclerView list; kind 1 instead
 * forwards its ironSource values to e_2.b. For kind 0 with a live activity, the placeholder is
 * located in the list. Within the retry limit, NativeAdsUtil.bindNativeAd is asked to load again
 * at the same index with the count raised by one. Past the limit, the placeholder is removed and
 * the listener is told. If the placeholder is already gone, nothing happens.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.ironsource.Y4_2;
import com.ironsource.e4_2;
import com.ironsource.j5_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ItemAdLoadFailureTask implements Runnable {
   public final int kind;
   public final Object error;
   public final Context activity;
   public final Object items;
   public final int retryCount;
   public final Object adUtils;
   public final Object recyclerView;
   public final String placement;
   public final Object listener;
   public final Object item;

   /**
    * Kind 0. items must be mutable, because the give-up branch removes from it.
    */
   public ItemAdLoadFailureTask(LoadAdError error, Activity activity, List items, int retryCount, NativeAdsUtil adUtils, RecyclerView recyclerView, String placement, ItemRemovalListener listener, Object item) {
      this.kind = 0;
      this.error = error;
      this.activity = activity;
      this.items = items;
      this.retryCount = retryCount;
      this.adUtils = adUtils;
      this.recyclerView = recyclerView;
      this.placement = placement;
      this.listener = listener;
      this.item = item;
   }

   /**
    * Kind 1 reuses the same fields for ironSource values; run passes them back unchanged, in
    * order, to e_2.b.
    */
   public ItemAdLoadFailureTask(com.ironsource.sdk.controller.e_2 error, Context activity, e4_2 items, Y4_2 adUtils, int retryCount, j5_2 recyclerView, String placement, String listener, String item) {
      this.kind = 1;
      this.error = error;
      this.activity = activity;
      this.items = items;
      this.adUtils = adUtils;
      this.retryCount = retryCount;
      this.recyclerView = recyclerView;
      this.placement = placement;
      this.listener = listener;
      this.item = item;
   }

   @Override
   public final void run() {
      Object recyclerViewRef = this.recyclerView;
      Object adUtilsRef = this.adUtils;
      Object itemsRef = this.items;
      Object errorRef = this.error;
      Object itemRef = this.item;
      Object listenerRef = this.listener;
      switch (this.kind) {
         case 0: {
            Set shownAds = NativeAdsUtil.shownItemAds;
            Log.e("ItemNativeAdsUtil", "native load failure " + (LoadAdError) errorRef);
            Activity activity = (Activity) this.activity;
            // While the activity is destroyed or finishing, the task neither retries nor removes
            // nor notifies.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
               List items = (List) itemsRef;
               // The placeholder is looked up by identity, not by equals()
               Iterator iterator = items.iterator();
               int index = 0;
               while (true) {
                  if (!iterator.hasNext()) {
                     // -1 marks a placeholder that is no longer in the list; the task then stops
                     // without retrying or notifying.
                     index = -1;
                     break;
                  }
                  if (iterator.next() == itemRef) {
                     break;
                  }
                  index++;
               }
               if (index < 0) {
                  return;
               }
               int retryCount = this.retryCount;
               ItemRemovalListener listener = (ItemRemovalListener) listenerRef;
               // For example, a failure reported with retryCount 2 retries with 3, and a later
               // failure with 3 removes the item.
               if (retryCount <= 2) {
                  RecyclerView view = (RecyclerView) recyclerViewRef;
                  String placement = this.placement;
                  ((NativeAdsUtil) adUtilsRef).bindNativeAd(activity, index, view, items, retryCount + 1, placement, listener);
               } else {
                  // Removing by the identity-matched index, not by object, ensures that an equal
                  // but different item is never removed, and the listener gets the exact instance.
                  items.remove(index);
                  listener.onItemRemoved(itemRef);
               }
            }
            return;
         }
         default: {
            String listener = (String) listenerRef;
            String item = (String) itemRef;
            // The argument order here must match e_2.b, which differs from the constructor's
            // order.
            com.ironsource.sdk.controller.e_2.b((com.ironsource.sdk.controller.e_2) errorRef, this.activity, (e4_2) itemsRef, (Y4_2) adUtilsRef, this.retryCount, (j5_2) recyclerViewRef, this.placement, listener, item);
            return;
         }
      }
   }
}
