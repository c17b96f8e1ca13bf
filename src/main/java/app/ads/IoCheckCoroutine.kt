package app.ads

import kotlinx.coroutines.CoroutineScope

/** Off the main thread: whether the network is reachable before consent is gathered. */
class IoCheckCoroutine(private val kind: Int) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = ConnectivityCheck.isConnected()
}
