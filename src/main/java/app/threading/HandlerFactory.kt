/*
 * Builds asynchronous Handlers for a Looper and creates a shared one for the main looper when the
 * object is first initialised. Any failure during that setup leaves mainHandler null instead of
 * failing initialisation.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    private val mainHandler: MainHandler? = try {
        MainHandler(createHandler(Looper.getMainLooper()))
    } catch (exception: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the static createAsync factory is looked up and invoked by reflection.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            // Falls back to a plain Handler when the async constructor is not available
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (exception: NoSuchMethodException) {
                // This return exits createHandler directly. Other reflective failures still
                // propagate to the caller.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    }
}
