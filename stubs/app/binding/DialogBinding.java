// Stand-in for a task continuation lambda (renamed copy) (not served here): plain, with only the members the app calls.
package app.binding;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class DialogBinding implements Continuation<Object, Task<Object>> {

    public DialogBinding(int kind, boolean flag) {}

    public DialogBinding(Object owner, boolean flag, String key, int kind) {}

    @Override
    public Task<Object> then(Task<Object> task) { return task; }
}
