/*
 * A Function0 whose invoke does one of three things, chosen by kind. Kind 0 posts a
 * CallbackInvokeTask to the activity's UI thread. Kind 1 returns InMobiBanner.a, and kind 2 or any
 * other value returns Kl.a. The two Object fields hold different types for each kind, and the
 * casts in invoke depend on this.
 */
package app.ads;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Kl;

import org.xmlpull.v1.XmlPullParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallback implements Function0 {
   public final int kind;
   public final Object application;
   public final Object updateListener;
   public final boolean error;

   /**
    * For kinds 0 and 1. application must be an Activity for kind 0 and an InMobiBanner for kind 1,
    * and updateListener must be a Function1 or a PublisherCallbacks to match.
    */
   public DeferredCallback(KeyEvent.Callback application, Object updateListener, boolean error, int kind) {
      this.kind = kind;
      this.application = application;
      this.updateListener = updateListener;
      this.error = error;
   }

   /**
    * Always kind 2; stores the parser and the Kl that Kl.a receives.
    */
   public DeferredCallback(XmlPullParser application, boolean error, Kl updateListener) {
      this.kind = 2;
      this.application = application;
      this.error = error;
      this.updateListener = updateListener;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
         case 0:
            Activity activity = (Activity)this.application;
            // If the activity is destroyed or finishing, the callback is dropped and never
            // invoked, yet Unit is still returned.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
               // runOnUiThread runs the task right away when already on the UI thread, and
               // otherwise posts it to the UI thread's queue.
               activity.runOnUiThread(new CallbackInvokeTask((Function1)this.updateListener, this.error, 0));
            }

            result = Unit.INSTANCE;
            return result;
         case 1:
            return InMobiBanner.a((InMobiBanner)this.application, (PublisherCallbacks)this.updateListener, this.error);
         case 2:
         default:
            return Kl.a((XmlPullParser)this.application, this.error, (Kl)this.updateListener);
      }
   }
}
