/*
 * A Runnable that, when run, reads holder.b, casts it to AdClosedListener and calls onAdClosed on
 * it if it is not null.
 */
package app.ads;

import B0.w0_2;

public final class AdClosedTask implements Runnable {
   public final int kind;
   public final w0_2 holder;

   public AdClosedTask(w0_2 holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void run() {
      // Every kind, including values outside 0 to 3, does the same lookup. The field is read at
      // run time. A null value is skipped, and a value that is not an AdClosedListener throws
      // ClassCastException.
      switch(this.kind) {
         case 0: {
            AdClosedListener listener = (AdClosedListener)this.holder.b;
            if (listener != null) {
               listener.onAdClosed();
            }

            return;
         }
         case 1: {
            AdClosedListener listener = (AdClosedListener)this.holder.b;
            if (listener != null) {
               listener.onAdClosed();
            }

            return;
         }
         case 2: {
            AdClosedListener listener = (AdClosedListener)this.holder.b;
            if (listener != null) {
               listener.onAdClosed();
            }

            return;
         }
         case 3:
         default: {
            AdClosedListener listener = (AdClosedListener)this.holder.b;
            if (listener != null) {
               listener.onAdClosed();
            }
         }
      }
   }
}
