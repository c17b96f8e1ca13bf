// Stand-in for Firebase Auth's reCAPTCHA action continuation (renamed copy) (not served here): plain, with only the members the app calls.
package app.recaptcha;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class RecaptchaContinuation implements Continuation<Object, Task<Object>> {

    public RecaptchaContinuation(com.google.android.recaptcha.RecaptchaAction action, int kind) {}

    @Override
    public Task<Object> then(Task<Object> task) { return task; }
}
