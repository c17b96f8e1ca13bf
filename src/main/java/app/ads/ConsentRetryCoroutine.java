/*
 * A suspend lambda with the same body as ConsentLoadCoroutine: each run calls
 * AdConfig.initializeAds once, with both flags false and the stored callback and activity, then
 * returns Unit without suspending. Here the callback must be an ActionHandler, and the constructor
 * takes the continuation before the activity and the application.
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
import app.list.ActionHandler;

public final class ConsentRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Activity activity;
   public final Application application;
   public final Function1 callback;
   public final AdConfig consent;

   /**
    * The field type is Function1, but only an ActionHandler can be stored, so the cast in create
    * cannot fail.
    */
   public ConsentRetryCoroutine(ActionHandler callback, AdConfig consent, Continuation completion, Activity activity, Application application) {
      super(2, completion);
      this.consent = consent;
      this.application = application;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Application application = this.application;
      return new ConsentRetryCoroutine((ActionHandler)this.callback, this.consent, completion, this.activity, application);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope must be a CoroutineScope, or the cast throws before initializeAds is reached.
      Object result = ((ConsentRetryCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown here, so initialization is skipped on that path.
      kotlin.ResultKt.throwOnFailure(result);
      Function1 cb = this.callback;
      Activity act = this.activity;
      AdConfig.initializeAds(this.consent, this.application, false, false, cb, act);
      return Unit.INSTANCE;
   }
}
