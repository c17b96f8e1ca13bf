/*
 * A Runnable that asks the shared InterstitialLauncherUtil to dismiss its dialog for the activity
 * captured at construction. Kind 0 and every other value behave the same.
 */
package app.ads;

import android.app.Activity;

public final class InterstitialCloseTask implements Runnable {
   public final Activity activity;
   public final int kind;
   public final InterstitialLauncherUtil state;

   public InterstitialCloseTask(InterstitialLauncherUtil state, Activity activity, int kind) {
      this.kind = kind;
      this.state = state;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            this.state.dismissDialogSafely(this.activity);
            return;
         case 1:
         default:
            this.state.dismissDialogSafely(this.activity);
      }
   }
}
