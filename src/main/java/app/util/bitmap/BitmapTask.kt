/*
 * Runs one of several unrelated jobs as a Callable, with the job picked by the integer kind stored
 * next to the payload. Kind 0 detaches a sticky banner operation, 1 downloads an image into a
 * drawable, 3 captures a view as a Base64 JPEG, and kind 2 always throws after its calls. Any
 * other kind runs a ProcessWorker at background priority. call() casts the payload to the type its
 * kind expects, so a mismatched pair fails with ClassCastException. The secondary constructors fix
 * kind to 2 or 3, and the primary constructor supplies the other kinds.
 */
package app.util.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import com.google.android.gms.measurement.internal.zzau
import com.google.android.gms.measurement.internal.zzgv
import com.google.android.gms.measurement.internal.zzlh
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.Callable
import worker.ProcessWorker

class BitmapTask(
    private val payload: Any?,
    private val kind: Int,
) : java.util.concurrent.Callable<Any?> {
    constructor(param: com.google.android.gms.measurement.internal.zzgv, options: com.google.android.gms.measurement.internal.zzau, route: String) : this(param as Any, 2)
    /**
     * The view is held through a WeakReference, so it can be collected before the task runs;
     * branch 3 then returns an empty string.
     */
    constructor(view: android.view.View) : this(java.lang.ref.WeakReference(view) as Any, 3)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val wrapper = payload as StickyBannerShowOperation
                // The lock keeps the detach, the attach check and the state reset together against
                // other code that synchronizes on the same wrapper.
                synchronized(wrapper) {
                    if (wrapper.host != null) {
                        wrapper.detach()
                        if (wrapper.isAttached()) { wrapper.release(); wrapper.state = 0 }
                    }
                }
                return null
            }
            1 -> {
                val download = payload as URL
                // use closes the stream even when decoding fails, and a null result from
                // decodeStream for unreadable data becomes an IOException.
                var bmp = download.openStream().use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("Could not decode image from $download")
                // At density 160, a BitmapDrawable built on system resources scales by screen
                // density: a 100 px wide image reports 300 px on a 480 dpi display.
                bmp.density = 160
                return BitmapDrawable(Resources.getSystem(), bmp)
            }
            2 -> {
                val service = payload as com.google.android.gms.measurement.internal.zzgv
                service.a.e()
                val scheduler = service.a.h
                zzlh.H(scheduler)
                scheduler.w()
                // This branch never returns a value.
                throw IllegalStateException("Unexpected call on client side")
            }
            3 -> {
                val ref = payload as java.lang.ref.WeakReference<*>
                val view = ref.get() as android.view.View?
                if (view == null || view.width == 0 || view.height == 0) return ""
                // RGB_565 uses two bytes per pixel, so a 1080x1920 view takes about 4 MB before
                // JPEG at quality 10 shrinks it.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(android.graphics.Canvas(bitmap))
                val stream = java.io.ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                // NO_WRAP keeps the Base64 output on one line.
                return android.util.Base64.encodeToString(stream.toByteArray(), android.util.Base64.NO_WRAP)
            }
            else -> {
                val wrapper = payload as ProcessWorker
                wrapper.started.set(true)
                try {
                    // Priority 10 is the standard background thread priority.
                    android.os.Process.setThreadPriority(10)
                    wrapper.execute()
                    android.os.Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // On failure, failed is set, finish(null) runs in finally and the throwable is
                    // rethrown; the normal path calls finish(null) after the try, so finish runs
                    // once either way.
                    try {
                        wrapper.failed.set(true)
                        throw e
                    } finally {
                        wrapper.finish(null)
                    }
                }
                wrapper.finish(null)
                return null
            }
        }
    }
}
