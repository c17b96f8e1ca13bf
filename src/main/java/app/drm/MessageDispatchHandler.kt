/*
 * Dispatches Handler messages for six unrelated owners from one class: type is fixed by the
 * constructor and picks the branch in handleMessage, and target is cast to the owner that branch
 * expects. The DRM branches match each reply against the session's pending key or provisioning
 * request. Accepted responses go to the session's mediaDrm, and its event dispatchers or waiting
 * sessions are notified. The codec branch performs queue, flush and parameter calls on the
 * handler's looper and records failures in the enqueuer's pendingException instead of throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drm

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Pair
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.codec.CodecBufferEnqueuer
import app.codec.QueueParams
import app.collect.ListSnapshot
import com.facebook.internal.C_2
import crashshield.CrashShieldTracker
import java.lang.ref.WeakReference
import java.util.Arrays

/**
 * One handler class serving several owners; [type] selects how [target] is interpreted:
 * 0 = DRM session responses, 1 = DRM manager events, 2 = codec buffer queueing,
 * 3 = local broadcasts, 4 = platform service client replies, otherwise dialog button clicks.
 */
class MessageDispatchHandler : Handler {
    @JvmField
    val type: Int

    /**
     * Read on every message; its expected class depends on type, and a value of the wrong class
     * fails with ClassCastException in handleMessage.
     */
    @JvmField
    var target: Any?

    constructor() : super() {
        type = 5
        target = null
    }

    constructor(client: C_2) : super() {
        type = 4
        target = client
    }

    /**
     * Messages run on the thread of the given looper, so each owner chooses where its branch
     * executes.
     */
    constructor(target: Any?, looper: Looper, type: Int) : super(looper) {
        this.type = type
        this.target = target
    }

    override fun handleMessage(message: Message) {
        // Declared outside the when so the codec branch can hand it back to the pool after either
        // queue path, including a failed one.
        var params: QueueParams? = null
        when (type) {
            0 -> {
                val pair = message.obj as Pair<*, *>
                val request = pair.first
                val response = pair.second
                val what = message.what
                // What 1 carries a provisioning reply and what 2 a key reply; other values are
                // ignored.
                if (what != 1) {
                    if (what == 2) {
                        val session = target as ManagedDrmSession
                        // A reply is used only if its request is the very object still pending and
                        // the session is open, so replies to superseded requests are dropped.
                        if (request === session.keyRequest && session.isOpen()) {
                            // Clearing the pending request first means a second delivery of the
                            // same reply fails the identity check.
                            session.keyRequest = null
                            // A Throwable in place of bytes means the request itself failed; it
                            // goes to onKeysError with false and mediaDrm is not touched.
                            if (response !is Exception && response !is NoSuchMethodError) {
                                val error: Throwable = try {
                                    val responseBytes = response as ByteArray
                                    // In mode 3 the response is applied against the stored offline
                                    // key set id instead of the session id, listeners get
                                    // keysReleased and state is left unchanged.
                                    if (session.mode == 3) {
                                        session.mediaDrm.provideKeyResponse(session.offlineLicenseKeySetId, responseBytes)
                                        val dispatchers = session.eventDispatchers
                                        // The set is read while holding the dispatcher lock, and
                                        // the listeners are then called after the lock is
                                        // released.
                                        val listeners = synchronized(dispatchers.lock) {
                                            dispatchers.elementSet
                                        }
                                        for (listener in listeners) {
                                            (listener as DrmEventDispatcher).keysReleased()
                                        }
                                        return
                                    }
                                    val newKeySetId = session.mediaDrm.provideKeyResponse(session.sessionId, responseBytes)
                                    val mode = session.mode
                                    // The returned key set id is kept only in mode 2, or in mode 0
                                    // when one is already stored, and only if it is non-empty.
                                    if ((mode == 2 || mode == 0 && session.offlineLicenseKeySetId != null) &&
                                        (newKeySetId != null && newKeySetId.size != 0)
                                    ) {
                                        session.offlineLicenseKeySetId = newKeySetId
                                    }
                                    // State 4 is set before keysLoaded so listeners already see
                                    // it; the manager branch below also requires state 4 before it
                                    // requests a license.
                                    session.state = 4
                                    val dispatchers = session.eventDispatchers
                                    val listeners = synchronized(dispatchers.lock) {
                                        dispatchers.elementSet
                                    }
                                    for (listener in listeners) {
                                        (listener as DrmEventDispatcher).keysLoaded()
                                    }
                                    return
                                } catch (e: Exception) {
                                    e
                                } catch (e: NoSuchMethodError) {
                                    e
                                }
                                // Failures thrown while applying the response pass true here,
                                // while a Throwable reply passes false.
                                session.onKeysError(true, error)
                            } else {
                                session.onKeysError(false, response as Throwable)
                            }
                        }
                    }
                } else {
                    val session = target as ManagedDrmSession
                    // Unlike key replies, a provisioning reply is also accepted in state 2.
                    if (request === session.provisionRequest && (session.state == 2 || session.isOpen())) {
                        session.provisionRequest = null
                        val isError = response is Exception
                        val provisioning = session.provisioningManager
                        if (isError) {
                            provisioning.onProvisionError(false, response as Exception)
                        } else {
                            try {
                                session.mediaDrm.provideProvisionResponse(response as ByteArray)
                            } catch (e: Exception) {
                                // A rejected provisioning response is reported with true and
                                // leaves the pending sessions waiting.
                                provisioning.onProvisionError(true, e)
                                return
                            }
                            provisioning.provisioningSession = null
                            val pending = provisioning.pendingSessions as HashSet<*>
                            // The pending sessions are copied and the set cleared before the loop,
                            // so opening sessions runs over a fixed list.
                            val snapshot = ListSnapshot.copyOf(pending)
                            pending.clear()
                            val iterator = snapshot.listIterator(0)
                            while (iterator.hasNext()) {
                                val waitingSession = iterator.next() as ManagedDrmSession
                                // Only sessions that open successfully request a license, passing
                                // true.
                                if (waitingSession.tryOpen()) {
                                    waitingSession.requestLicense(true)
                                }
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                val sessionId = message.obj as ByteArray?
                if (sessionId != null) {
                    val iterator = (target as ManagedDrmSessionManager).sessions.iterator()
                    var session: ManagedDrmSession
                    // Linear search matching session id bytes by content with Arrays.equals;
                    // verifyThread runs on each session visited, and no match returns.
                    do {
                        if (!iterator.hasNext()) {
                            return
                        }
                        session = iterator.next() as ManagedDrmSession
                        session.verifyThread()
                    } while (!Arrays.equals(session.sessionId, sessionId))
                    // Only what 2 for a matched session in mode 0 and state 4 leads to
                    // requestLicense(false); other events are dropped.
                    if (message.what != 2 || (session.mode != 0 || session.state != 4)) {
                        return
                    }
                    session.requestLicense(false)
                }
                return
            }
            2 -> {
                val enqueuer = target as CodecBufferEnqueuer
                val what = message.what
                // What 1 queues a plain buffer, 2 a secure one, 3 opens the flush condition, 4
                // sets codec parameters, and anything else records an IllegalStateException named
                // by the what value.
                if (what != 1) {
                    if (what != 2) {
                        if (what != 3) {
                            if (what != 4) {
                                val pendingException = enqueuer.pendingException
                                val error = IllegalStateException(message.what.toString())
                                // The compare-and-set stores the error only into an empty slot; if
                                // another error is already present the loop ends, so the first
                                // recorded error is kept.
                                while (!pendingException.compareAndSet(null, error) && pendingException.get() == null) {
                                }
                            } else {
                                val bundle = message.obj as Bundle
                                try {
                                    enqueuer.codec.setParameters(bundle)
                                } catch (e: RuntimeException) {
                                    val pendingException = enqueuer.pendingException
                                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                                    }
                                }
                            }
                        } else {
                            // Messages run in order, so the condition opens only after every
                            // earlier message on this handler has been handled.
                            enqueuer.flushCondition.open()
                        }
                    } else {
                        params = message.obj as QueueParams
                        val index = params.index
                        val offset = params.offset
                        val cryptoInfo = params.cryptoInfo
                        val presentationTimeUs = params.presentationTimeUs
                        val flags = params.flags
                        try {
                            // The lock is shared by the class, so secure queueing from all
                            // enqueuers is serialized.
                            val lock = CodecBufferEnqueuer.SECURE_QUEUE_LOCK
                            synchronized(lock) {
                                enqueuer.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags)
                            }
                        } catch (e: RuntimeException) {
                            val pendingException = enqueuer.pendingException
                            while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                            }
                        }
                    }
                } else {
                    params = message.obj as QueueParams
                    val index = params.index
                    val offset = params.offset
                    val size = params.size
                    val presentationTimeUs = params.presentationTimeUs
                    val flags = params.flags
                    try {
                        enqueuer.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
                    } catch (e: RuntimeException) {
                        val pendingException = enqueuer.pendingException
                        while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                        }
                    }
                }
                // Hand the parameters back to the shared pool for reuse.
                if (params != null) {
                    // Params go back to the pool whether queueing succeeded or failed, so the
                    // sender must not use the object after posting it.
                    val pool = CodecBufferEnqueuer.PARAMS_POOL
                    synchronized(pool) {
                        pool.add(params)
                    }
                }
                return
            }
            3 -> {
                // Only what 1 is handled here; other messages fall back to the base Handler.
                if (message.what != 1) {
                    super.handleMessage(message)
                } else {
                    // Calls the manager's executePendingBroadcasts through reflection, so pending
                    // broadcasts are delivered on this handler's looper.
                    LocalBroadcastManager::class.java.getDeclaredMethod("executePendingBroadcasts").apply { isAccessible = true }.invoke(target as LocalBroadcastManager)
                }
                return
            }
            4 -> {
                // Each level checks CrashShieldTracker and routes any Throwable to report
                // instead of letting it propagate.
                if (!CrashShieldTracker.isTracked(this)) {
                    try {
                        if (!CrashShieldTracker.isTracked(this)) {
                            try {
                                val client = target as C_2
                                // Messages whose what does not equal the client's g are ignored.
                                if (message.what == client.g) {
                                    val data = message.data
                                    // A reply carrying the error-type key is passed on as null
                                    // instead of its bundle.
                                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                        client.d(null)
                                    } else {
                                        client.d(data)
                                    }
                                    try {
                                        // The client is unbound after the reply; an
                                        // IllegalArgumentException, as thrown when the service is
                                        // not bound, is ignored.
                                        client.a.unbindService(client)
                                    } catch (e: IllegalArgumentException) {
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldTracker.report(this, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldTracker.report(this, e)
                    }
                }
                return
            }
            else -> {
                val what = message.what
                // -1, -2 and -3 are the DialogInterface button ids: obj holds the click listener
                // and the dialog comes from the weak reference, null once collected; what 1
                // dismisses the dialog held in obj, and any other value is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        (message.obj as DialogInterface).dismiss()
                    }
                } else {
                    (message.obj as DialogInterface.OnClickListener)
                        .onClick((target as WeakReference<*>).get() as DialogInterface?, message.what)
                }
                return
            }
        }
    }
}
