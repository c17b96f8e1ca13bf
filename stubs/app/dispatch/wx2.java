// Stand-in for an obfuscated library task bridge (obfuscated name) (not served here): plain, with only the members the app calls.
package app.dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class wx2 {

    public void a(TaskCompletionSource<?> source, Task<?> task) {}
}
