// Stand-in for Guava's AbstractFuture as the copied executor helper uses it (renamed copy) (not served here): takes a failure.
package app.concurrent;

public interface ExecutorDispatcher {
    boolean setException(Throwable throwable);
}
