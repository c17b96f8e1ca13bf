// Stand-in for Guava's direct executor (renamed copy) (not served here): runs each task at once on the calling thread.
package app.concurrent;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
