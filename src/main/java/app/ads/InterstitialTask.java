/*
 * A two-step interstitial flow on the shared InterstitialLauncherUtil. Kind 0 shows the alert
 * dialog and schedules kind 3, which shows launcherInterstitial; kind 1 shows the dialog and
 * schedules kind 2, which shows splashInterstitial. Each show step first stores the listener in
 * adRequestConfig, where AdClosedNotifier later reads it. The four constructors differ only in
 * argument order and the byte marker, and these choose the kind.
 */
package app.ads;

import app.ui.dialog.CompletionCallback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialTask implements Runnable {
   public final int kind;
   public final InterstitialLauncherUtil state;
   public final CompletionCallback listener;
   public final Activity activity;

   /**
    * (listener, activity) gives kind 2, the step that shows the splash ad.
    */
   public InterstitialTask(CompletionCallback listener, Activity activity) {
      this.kind = 2;
      InterstitialLauncherUtil state = InterstitialHolder.state;
      this.state = state;
      this.listener = listener;
      this.activity = activity;
   }

   /**
    * (listener, activity, marker) gives kind 3, the step that shows the launcher ad. The byte only
    * selects this overload; its value is not stored.
    */
   public InterstitialTask(CompletionCallback listener, Activity activity, byte marker) {
      this.kind = 3;
      InterstitialLauncherUtil state = InterstitialHolder.state;
      this.state = state;
      this.listener = listener;
      this.activity = activity;
   }

   /**
    * (activity, listener) gives kind 0: dialog first, then kind 3.
    */
   public InterstitialTask(Activity activity, CompletionCallback listener) {
      this.kind = 0;
      InterstitialLauncherUtil state = InterstitialHolder.state;
      this.state = state;
      this.activity = activity;
      this.listener = listener;
   }

   /**
    * (activity, listener, marker) gives kind 1: dialog first, then kind 2.
    */
   public InterstitialTask(Activity activity, CompletionCallback listener, byte marker) {
      this.kind = 1;
      InterstitialLauncherUtil state = InterstitialHolder.state;
      this.state = state;
      this.activity = activity;
      this.listener = listener;
   }

   // Kinds 0 and 1 show the dialog and then schedule kinds 3 and 2, which show the ad
   @Override
   public final void run() {
      InterstitialLauncherUtil state;
      Activity activity;
      CompletionCallback listener;
      switch(this.kind) {
         case 0:
            state = this.state;
            activity = this.activity;
            // The dialog appears at once, and the show step is posted 500 ms later on the main
            // looper, whichever thread this runs on.
            state.showAlertDialog(activity);
            (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new InterstitialTask(this.listener, activity, (byte)0)), 500L);
            return;
         case 1:
            state = this.state;
            activity = this.activity;
            state.showAlertDialog(activity);
            (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new InterstitialTask(this.listener, activity)), 500L);
            return;
         case 2: {
            state = this.state;
            listener = this.listener;
            // The listener is stored even when the ad is null. In that case nothing is shown, and
            // the listener is not called from here.
            state.adRequestConfig = listener;
            V6.b_2 ad = state.splashInterstitial;
            if (ad != null) {
               ad.setImmersiveMode(true);
            }

            // The field is read again instead of reusing the local, and each read is null-checked
            // separately.
            ad = state.splashInterstitial;
            if (ad != null) {
               ad.show(this.activity);
            }

            return;
         }
         case 3:
         default: {
            state = this.state;
            listener = this.listener;
            // Same pattern as kind 2, but for the launcher ad: store the listener, then make the
            // ad immersive and show it if it is present.
            state.adRequestConfig = listener;
            V6.b_2 ad = state.launcherInterstitial;
            if (ad != null) {
               ad.setImmersiveMode(true);
            }

            ad = state.launcherInterstitial;
            if (ad != null) {
               ad.show(this.activity);
            }
            return;
         }
      }
   }
}
