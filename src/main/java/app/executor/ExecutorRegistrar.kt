/*
 * Builds coroutine dispatchers for a Firebase component container. create looks up the Executor
 * registered under one of the Firebase concurrency qualifiers and wraps it with
 * asCoroutineDispatcher. The integer kind picks the qualifier, and the companion holds one preset
 * factory per kind for callers to register.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorRegistrar(private val kind: Int) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Kind 0 resolves the Background executor, 1 Lightweight and 2 Blocking. Every other
        // value, including 3 and negatives, falls through to UiThread. Each call wraps the
        // resolved executor in a new dispatcher.
        return when (kind) {
            0 -> {
                val executor = container[Qualified(Background::class.java, Executor::class.java)]
                executor.asCoroutineDispatcher()
            }

            1 -> {
                val executor = container[Qualified(Lightweight::class.java, Executor::class.java)]
                executor.asCoroutineDispatcher()
            }

            2 -> {
                val executor = container[Qualified(Blocking::class.java, Executor::class.java)]
                executor.asCoroutineDispatcher()
            }

            else -> {
                val executor = container[Qualified(UiThread::class.java, Executor::class.java)]
                executor.asCoroutineDispatcher()
            }
        }
    }

    companion object {
        @JvmField
        val backgroundExecutor: ExecutorRegistrar = ExecutorRegistrar(0)

        @JvmField
        val lightExecutor: ExecutorRegistrar = ExecutorRegistrar(1)

        @JvmField
        val blockingExecutor: ExecutorRegistrar = ExecutorRegistrar(2)

        @JvmField
        val liteExecutor: ExecutorRegistrar = ExecutorRegistrar(3)
    }
}
