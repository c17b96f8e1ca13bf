/*
 * Runs a launcher start-up check and branches to one of three coroutines. A readiness check runs
 * on Dispatchers.IO. When it reports false, the consent-loading coroutine runs on the main thread
 * and load returns from inside runCatching. A true result leads to AdLoadedCoroutine, and an
 * exception from either the check or the consent flow leads to ConsentRetryCoroutine, both on
 * Dispatchers.Main.
 */
package app.ads

import android.app.Activity
import android.app.Application
import app.list.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LauncherAdLoader(
    private val actionHandler: ActionHandler,
    private val consentManager: AdConfig,
    private val activity: Activity,
    private val application: Application
) {
    suspend fun load() {

        val result = runCatching {
            val isReady = withContext(Dispatchers.IO, IoCheckCoroutine(2))
            if (!isReady) {
                withContext(
                    Dispatchers.Main,
                    ConsentLoadCoroutine(
                        consentManager,
                        application,
                        actionHandler,
                        activity,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                // the consent flow finished without error; nothing more to run
                return
            }
        }
        // Reached only after a true check or a thrown exception, because the false path returns
        // from load inside the inline runCatching block.
        if (result.isSuccess) {
            launchSuccess()
        } else {
            launchFailure()
        }

    }

    private suspend fun launchFailure() {
        withContext(
            Dispatchers.Main,
            ConsentRetryCoroutine(
                actionHandler,
                consentManager,
                null,
                activity,
                application
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    private suspend fun launchSuccess() {
        withContext(
            Dispatchers.Main,
            AdLoadedCoroutine(
                actionHandler,
                consentManager,
                activity,
                application
            )
        )
    }
}
