/*
 * A Function0 that forwards to a stored Function0. Kind 0 calls it directly. Kind 1 passes it to
 * com.ironsource.A_2.d, and kind 2 or any other value passes it to com.inmobi.media.d_2.b.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingFunction implements Function0 {
   public final int kind;
   public final Function0 delegate;

   public DelegatingFunction(Function0 delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
         case 0:
            // The delegate's return value is discarded, and Unit is always returned.
            this.delegate.invoke();
            result = Unit.INSTANCE;
            return result;
         case 1:
            return com.ironsource.A_2.d(this.delegate);
         case 2:
         default:
            return com.inmobi.media.d_2.b(this.delegate);
      }
   }
}
