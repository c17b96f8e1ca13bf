// Stand-in for Guava's rejection-propagating executor (renamed copy) (not served here): a rejected task fails the future.
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrapper implements Executor {
    private final Executor delegate;
    private final ExecutorDispatcher future;

    public ExecutorWrapper(Executor delegate, ExecutorDispatcher future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
