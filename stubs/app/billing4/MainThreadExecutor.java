// Stand-in for Firebase's UiExecutor (obfuscated internal, not served): runs tasks on the main looper.
package app.billing4;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
