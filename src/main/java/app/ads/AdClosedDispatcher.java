/*
 * A Runnable that calls onAdClosed on a stored CompletionCallback when it runs, so the
 * notification can go to anything that accepts a Runnable.
 */
package app.ads;

import app.ui.dialog.CompletionCallback;

public final class AdClosedDispatcher implements Runnable {
   public final CompletionCallback listener;
   public final int kind;

   public AdClosedDispatcher(CompletionCallback listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void run() {
      // Every kind value, including values outside 0 to 3, ends in exactly one onAdClosed call on
      // listener.
      switch(this.kind) {
         case 0:
            this.listener.onAdClosed();
            return;
         case 1:
            this.listener.onAdClosed();
            return;
         case 2:
            this.listener.onAdClosed();
            return;
         case 3:
         default:
            this.listener.onAdClosed();
      }
   }
}
