/*
 * One class with two roles, and the five Object fields change meaning with the role. As a UMP
 * consent-info success listener, it loads the consent form and shows it if required, handing a
 * ConsentFormListener everything needed to continue. As a Play services Continuation, it checks
 * the installation ID task and the auth token task, performs the fetch with them and the stored
 * date and headers, and returns the result as a Task. Which role works depends on the objects
 * passed to the constructor, because each method casts the fields to its own types.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.list.ActionHandler;
import ads.callback.MultiCallback;

public final class ConsentFetchTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener, Continuation {
   public final Object first; // Activity, or the config fetcher
   public final Object second; // ConsentInformation, or the installation ID task
   public final Object third; // AdConfig, or the installation auth token task
   public final Object fourth; // Application, or the fetch date
   public final Object fifth; // callback, or the custom headers map

   /**
    * The fields are stored untyped; the argument order must match the casts in whichever method
    * will be called.
    */
   public ConsentFetchTask(Object first, Object second, Object third, Object fourth, Object fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      // These casts assume the consent role. An instance built for the fetch role would throw
      // ClassCastException here.
      ActionHandler callback = (ActionHandler) this.fifth;
      ConsentInformation consentInformation = (ConsentInformation) this.second;
      AdConfig consent = (AdConfig) this.third;
      Application application = (Application) this.fourth;
      Activity activity = (Activity) this.first;
      ConsentFormListener listener = new ConsentFormListener(consentInformation, consent, application, callback, activity);
      // The UMP library shows the form only when consent requires it, then reports to the listener
      // either way.
      UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener);
   }

   // Runs once the installation ID and auth token tasks have finished
   @Override
   public Object then(Task task) {
      Date date = (Date) this.fourth;
      Map headers = (Map) this.fifth;
      X8.h_2 fetcher = (X8.h_2) this.first;
      // getClass() makes a null fetcher throw NullPointerException before any task is inspected.
      fetcher.getClass();
      Task installationIdTask = (Task) this.second;
      // The task argument is never read; results come from the stored tasks. The ID task is
      // checked first, so its error is reported when both tasks failed.
      if (!installationIdTask.isSuccessful()) {
         return Tasks.forException(new W8.d_2("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
      }
      Task authTokenTask = (Task) this.third;
      if (!authTokenTask.isSuccessful()) {
         return Tasks.forException(new W8.d_2("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
      }
      String id = (String) installationIdTask.getResult();
      String token = ((N8.a_2) authTokenTask.getResult()).a;
      try {
         X8.g_2 response = fetcher.a(id, token, date, (HashMap) headers);
         // When response.a is not 0, the response becomes the task's result directly. When it is
         // 0, the task from fetcher.f.c(response.b) runs first, and MultiCallback kind 22 produces
         // the final result on executor fetcher.c.
         if (response.a != 0) {
            return Tasks.forResult(response);
         }
         return fetcher.f.c(response.b).onSuccessTask(fetcher.c, new MultiCallback(response, 22));
      } catch (W8.e_2 ex) {
         return Tasks.forException(ex);
      }
   }
}
