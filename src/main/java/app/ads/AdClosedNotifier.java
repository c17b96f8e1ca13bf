/*
 * A Runnable that forwards an ad-closed event to the CompletionCallback currently held in the
 * shared InterstitialLauncherUtil's adRequestConfig field.
 */
package app.ads;

import app.ui.dialog.CompletionCallback;

public final class AdClosedNotifier implements Runnable {
   public final int kind;
   public final InterstitialLauncherUtil state;

   public AdClosedNotifier(InterstitialLauncherUtil state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final void run() {
      // Both kinds do the same thing. The callback is read when the task runs, not when it is
      // built, so it is whichever one InterstitialTask stored last; if it is null, nothing is
      // called.
      switch(this.kind) {
         case 0: {
            CompletionCallback callback = this.state.adRequestConfig;
            if (callback != null) {
               callback.onAdClosed();
            }

            return;
         }
         case 1:
         default: {
            CompletionCallback callback = this.state.adRequestConfig;
            if (callback != null) {
               callback.onAdClosed();
            }
         }
      }
   }
}
