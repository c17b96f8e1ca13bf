/*
 * A Runnable that calls a Function1 with a stored boolean. DeferredCallback posts it this way to
 * the UI thread.
 */
package app.ads;

import com.valledex.gymworkout.ui.component.language.LanguageActivity;

import kotlin.jvm.functions.Function1;

public final class CallbackInvokeTask implements Runnable {
   public final int kind;
   public final Function1 callback;
   public final boolean flag;

   public CallbackInvokeTask(Function1 callback, boolean flag, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.flag = flag;
   }

   @Override
   public final void run() {
      Function1 callback = this.callback;
      boolean flag = this.flag;
      switch(this.kind) {
         case 0:
            callback.invoke(flag);
            return;
         case 1:
         default:
            // Kind 1 first reads LanguageActivity.defaultTab, which also runs that class's static
            // initialization if it has not run yet.
            int defaultTab = LanguageActivity.defaultTab;
            callback.invoke(flag);
      }
   }
}
