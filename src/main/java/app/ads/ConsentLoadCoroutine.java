/*
 * A Kotlin suspend lambda of two arguments whose body calls AdConfig.initializeAds once, with the
 * stored config, the application, two false flags, the callback and the activity, then completes
 * with Unit. The body has no suspension point, so one invokeSuspend call always finishes it.
 * create copies the captured objects into a fresh instance for each start, and invoke runs that
 * instance at once.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 callback;
   public final AdConfig consent;
   public final Activity activity;
   public final Application application;

   public ConsentLoadCoroutine(AdConfig consent, Application application, Function1 callback, Activity activity, Continuation completion) {
      // Arity 2 matches the Function2 shape of scope plus continuation.
      super(2, completion);
      this.consent = consent;
      this.application = application;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Function1 callback = this.callback;
      Activity activity = this.activity;
      return new ConsentLoadCoroutine(this.consent, this.application, callback, activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope must be a CoroutineScope or the cast throws.
      Object result = ((ConsentLoadCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, throwOnFailure rethrows it, so initializeAds
      // runs only on a normal resume.
      kotlin.ResultKt.throwOnFailure(result);
      Function1 cb = this.callback;
      Activity act = this.activity;
      AdConfig.initializeAds(this.consent, this.application, false, false, cb, act);
      return Unit.INSTANCE;
   }
}
