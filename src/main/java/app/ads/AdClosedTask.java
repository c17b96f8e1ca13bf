package app.ads;

import ads.callback.DelegateHolder;

/**
 * Every kind does the same thing: it notifies the holder's target if one is set.
 */
public final class AdClosedTask implements Runnable {
   public final int kind;
   public final DelegateHolder holder;

   public AdClosedTask(DelegateHolder holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0: {
            // Target must be an AdClosedListener or the cast throws. When it is null, the close
            // goes unreported.
            AdClosedListener listener = (AdClosedListener)this.holder.target;
            if (listener != null) {
               listener.onAdClosed();
            }

            return;
         }
         case 1: {
            AdClosedListener listener = (AdClosedListener)this.holder.target;
            if (listener != null) {
               listener.onAdClosed();
            }

            return;
         }
         case 2: {
            AdClosedListener listener = (AdClosedListener)this.holder.target;
            if (listener != null) {
               listener.onAdClosed();
            }

            return;
         }
         case 3:
         default: {
            AdClosedListener listener = (AdClosedListener)this.holder.target;
            if (listener != null) {
               listener.onAdClosed();
            }
         }
      }
   }
}
