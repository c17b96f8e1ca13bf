// Stand-in for Firebase's ExecutorsRegistrar (not served here): its three lazily made executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final class LazyExecutor {
        private final int threads;
        private Executor executor;

        LazyExecutor(int threads) {
            this.threads = threads;
        }

        public synchronized Executor get() {
            // This is a plain fixed pool with default threads. Firebase's own executors name their
            // threads and set their priorities.
            if (executor == null) executor = Executors.newFixedThreadPool(threads);
            return executor;
        }
    }

    public static final LazyExecutor a = new LazyExecutor(2);
    public static final LazyExecutor b = new LazyExecutor(2);
    public static final LazyExecutor c = new LazyExecutor(1);

    private ExecutorsRegistrar() {}
}
