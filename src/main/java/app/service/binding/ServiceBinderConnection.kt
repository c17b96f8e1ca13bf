/*
 * Stores the binder that a bound service hands back and releases a one-count latch on connect or
 * on a null binding, so a thread waiting on connectedLatch can then read binder.
 */
package app.service.binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch

class ServiceBinderConnection : ServiceConnection {
    var binder: IBinder? = null
    val connectedLatch = CountDownLatch(1)

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
