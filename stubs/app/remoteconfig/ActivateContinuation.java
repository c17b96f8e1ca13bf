// Stand-in for Firebase Remote Config internals (renamed copy) (not served here): plain, members called only.
package app.remoteconfig;

public class ActivateContinuation implements com.google.android.gms.tasks.Continuation<Object, Object> {
    public ActivateContinuation(RemoteConfig remoteConfig) {
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task<Object> task) {
        return task.isSuccessful();
    }
}
