/*
 * Adapts many unrelated callback and listener interfaces onto one class that stores three untyped
 * values plus an integer kind. Each callback casts `second`, `first` and `third` to the types it
 * expects, and where one method serves several cases, `kind` picks the branch. The roles covered
 * include an SQLite event store (writing an event, reading events back, building client metrics),
 * Remote Config activation and a realtime HTTP connection, Firebase Messaging token storage,
 * Cronet read and redirect callbacks, Play Billing purchase handling, consent, ad-closed
 * navigation and in-app review. `execute` builds a second instance with kind 16 and passes it to
 * the store's `inTransaction`, which leads to `apply` being given the database.
 */
package app.ui.dialog

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.http.UrlResponseInfo
import android.util.Base64
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AdClosedCallback
import app.ads.AnalyticsHelper
import app.billing.SalePopupFragment
import app.billing2.PersistedEvent
import app.billing2.SqliteEventStore
import app.billing2.StoreConfig
import app.billing2.StoreFunction
import app.billing2.TimeWindowFunction
import app.billing4.DispatchHandler
import app.builder.EventBuilder
import app.configstore.ConfigContainer
import app.configstore.RealtimeHttpClient
import app.cronet.CallbackAdapter
import app.cronet.CallbackDispatcher
import app.cronet.CallbackRunnable
import app.cronet.CheckedTask
import app.cronet.ResponseInfoAdapter
import app.event.EncodedPayload
import app.event.Event
import app.event.EventFilter
import app.installations.InstallationToken
import app.log.LogUtil
import app.metrics.ClientMetrics
import app.metrics.DroppedEvent
import app.metrics.EventDropReason
import app.metrics.GlobalMetrics
import app.metrics.LogSourceMetrics
import app.metrics.StorageMetrics
import app.metrics.TimeWindow
import app.priority.PriorityMapping
import app.remoteconfig.ActivateContinuation
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigClientException
import app.reporting.ClientMetricsBuilder
import app.scheduling.EventWriter
import app.sync.SynchronizedWork
import prefs.AppPrefs
import app.util3.EventCategory
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.applovin.impl.j2_2
import com.applovin.impl.l8_2
import com.applovin.impl.n_2
import com.applovin.impl.p_2
import com.applovin.impl.q_2
import com.applovin.impl.r2_2
import com.applovin.impl.s2_2
import com.applovin.impl.s4_2
import com.applovin.sdk.AppLovinPostbackListener
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections

/**
 * What each of the three stored values holds depends on both the callback that fires and `kind`. A
 * value of the wrong type fails with a ClassCastException at the cast inside that callback, not at
 * construction.
 */
class MultiCallback(
    val second: Any?,
    val first: Any?,
    val third: Any?,
    val kind: Int
) : AdClosedCallback, OnCompleteListener<Any?>, CheckedTask, CallbackRunnable, Continuation<Any?, Any?>,
    s4_2.b_2, s2_2.a_2, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, SuccessContinuation<Any?, Any?>,
    AcknowledgePurchaseResponseListener, SynchronizedWork, StoreFunction, PurchasesResponseListener
{
    // When the second argument is statically an Activity, Kotlin picks this overload over the
    // primary constructor. The Activity is then stored in `second` and the first argument in
    // `first`, which is the layout the consent and ad-closed callbacks cast against.
    constructor(first: Any?, activity: Activity?, third: Any?, kind: Int) : this(activity, first, third, kind)

    // Kind 9 forwards the stored values, the request and the response to `p_2.d`. Every other kind
    // forwards to `q_2.c` with `first` treated as a list.
    override fun a(request: j2_2?, response: r2_2?) {
        when (kind) {
            9 -> {
                p_2.d(
                    second as p_2?,
                    first as com.applovin.impl.sdk.k_2?,
                    third as n_2?,
                    request,
                    response
                )
            }

            else -> {
                q_2.c(
                    second as q_2?,
                    first as List<Nothing>?,
                    third as com.applovin.impl.sdk.k_2?,
                    request,
                    response
                )
            }
        }
    }

    // Forwards the postback outcome together with the three stored values to `l8_2.d`. `message`
    // and `response` are cast to String, so a non-string value throws here.
    override fun a(success: Boolean, message: Any?, response: Any?) {
        l8_2.d(
            second as l8_2?,
            first as AppLovinPostbackListener?,
            third as String?,
            success,
            message as String?,
            response as String?
        )
    }

    // Kind 16 inserts one event with its chunks and metadata and returns the new row id, or -1
    // when storage is full. Kind 17 turns an events cursor into PersistedEvent objects appended to
    // `first`. Every other kind turns a dropped-event cursor into ClientMetrics.
    override fun apply(input: Any?): Any? {
        when (kind) {
            16 -> {
                val database = input as SQLiteDatabase
                val eventStore = second as SqliteEventStore
                // Used storage is page size times page count, for example 4096 × 250 = 1,024,000
                // bytes. The check runs before the insert, so a single event can push the database
                // past the limit.
                val pageCount = eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = eventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = eventStore.config
                val event = first as Event
                // When full, one dropped event is recorded under CACHE_FULL for this transport and
                // -1 is returned. No row is written.
                if (storageSize >= config.maxStorageBytes) {
                    eventStore.recordDroppedEvent(1L, EventDropReason.CACHE_FULL, event.transportName)
                    return -1L
                }
                val context = third as EventFilter
                // Reuses the existing row id for this backend and priority context, or inserts a
                // new `transport_contexts` row and uses the id that `insert` returns. Extras are
                // stored Base64-encoded only when present.
                val contextId = SqliteEventStore.findContextId(database, context) ?: run {
                    val values = ContentValues()
                    values.put("backend_name", context.backendName)
                    values.put("priority", PriorityMapping.toInt(context.priority))
                    values.put("next_request_ms", 0)
                    val extras = context.extras
                    if (extras != null) {
                        values.put("extras", Base64.encodeToString(extras, 0))
                    }
                    database.insert("transport_contexts", null, values)
                }
                val bytes = event.payload.bytes
                val maxBlobBytes = config.maxBlobBytes
                // A payload no larger than `maxBlobBytes` is stored in the `payload` column. A
                // larger one leaves an empty array there and goes to `event_payloads` instead.
                val inline = bytes.size <= maxBlobBytes
                val values = ContentValues()
                values.put("context_id", contextId)
                values.put("transport_name", event.transportName)
                values.put("timestamp_ms", event.eventMillis)
                values.put("uptime_ms", event.uptimeMillis)
                values.put("payload_encoding", event.payload.encoding.name)
                values.put("code", event.code)
                values.put("num_attempts", 0)
                values.put("inline", inline)
                values.put("payload", if (inline) bytes else ByteArray(0))
                val eventId = database.insert("events", null, values)
                // Payloads above the blob limit are stored in numbered chunks
                if (!inline) {
                    // For 2500 bytes with a 1000-byte limit, ceil(2.5) gives 3 chunks: [0,1000),
                    // [1000,2000) and [2000,2500). Sequence numbers start at 1, and kind 17 orders
                    // by them to reassemble the payload.
                    val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobBytes).toInt()
                    for (sequence in 1..chunkCount) {
                        val chunk = Arrays.copyOfRange(
                            bytes,
                            (sequence - 1) * maxBlobBytes,
                            Math.min(sequence * maxBlobBytes, bytes.size)
                        )
                        val chunkValues = ContentValues()
                        chunkValues.put("event_id", eventId)
                        chunkValues.put("sequence_num", sequence)
                        chunkValues.put("bytes", chunk)
                        database.insert("event_payloads", null, chunkValues)
                    }
                }
                // Writes one `event_metadata` row per map entry, keyed by the new event id. Keys
                // and values are cast to String.
                for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                    val metadataValues = ContentValues()
                    metadataValues.put("event_id", eventId)
                    metadataValues.put("name", entry.key as String?)
                    metadataValues.put("value", entry.value as String?)
                    database.insert("event_metadata", null, metadataValues)
                }
                return eventId
            }

            // Column positions are fixed: 0 id, 1 transport_name, 2 timestamp_ms, 3 uptime_ms, 4
            // payload_encoding, 5 payload, 6 code, 7 inline. The query that produced the cursor
            // must select columns in this order.
            17 -> {
                val cursor = input as Cursor
                val eventStore = second as SqliteEventStore
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = EventBuilder(4)
                    // Each event starts with a fresh empty metadata map. This branch only reads
                    // columns from the events cursor.
                    builder.metadata = HashMap<String, String>()
                    // A null transport name throws, which ends the loop and leaves only the
                    // earlier rows in the output list.
                    builder.transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to `SqliteEventStore.defaultEncoding`.
                        // The same rule applies on the chunked path.
                        val encoding = if (encodingName == null) SqliteEventStore.defaultEncoding else EventCategory(encodingName)
                        builder.payload = EncodedPayload(encoding, cursor.getBlob(5))
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) SqliteEventStore.defaultEncoding else EventCategory(encodingName)
                        // Chunks are read in `sequence_num` order so that concatenating them
                        // restores the original byte order.
                        val query = eventStore.database().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        val payloadBytes: ByteArray
                        try {
                            // Two passes are used: the first collects the chunks and sums their
                            // lengths to size the array exactly, and the second copies each chunk
                            // at its running offset. Chunks of 1000, 1000 and 500 bytes give 2500
                            // bytes written at offsets 0, 1000 and 2000. With no chunk rows the
                            // payload is empty.
                            val chunks = ArrayList<ByteArray>()
                            var length = 0
                            while (query.moveToNext()) {
                                val blob = query.getBlob(0)
                                chunks.add(blob)
                                length += blob.size
                            }
                            payloadBytes = ByteArray(length)
                            var offset = 0
                            for (index in chunks.indices) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, payloadBytes, offset, chunk.size)
                                offset += chunk.size
                            }
                        } finally {
                            // The chunk cursor is closed even if reading a blob throws.
                            query.close()
                        }
                        builder.payload = EncodedPayload(encoding, payloadBytes)
                    }
                    // `code` stays unset on the builder when the column is NULL.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    val event = builder.build()
                    (first as MutableList<Any?>).add(PersistedEvent(id, third as EventFilter, event))
                }
                return null
            }

            else -> {
                val cursor = input as Cursor
                val eventStore = second as SqliteEventStore
                val droppedByLogSource = first as MutableMap<String?, MutableList<DroppedEvent>>
                // Each row is (log source, reason code, count). Codes 1 to 6 map to specific
                // reasons. Code 0 stays REASON_UNKNOWN silently, and any other code is logged and
                // also treated as REASON_UNKNOWN.
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = EventDropReason.REASON_UNKNOWN
                    if (reasonCode != 0) {
                        when (reasonCode) {
                            1 -> reason = EventDropReason.MESSAGE_TOO_OLD
                            2 -> reason = EventDropReason.CACHE_FULL
                            3 -> reason = EventDropReason.PAYLOAD_TOO_BIG
                            4 -> reason = EventDropReason.MAX_RETRIES_REACHED
                            5 -> reason = EventDropReason.INVALID_PAYLOD
                            6 -> reason = EventDropReason.SERVER_ERROR
                            else -> LogUtil.debug(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode
                            )
                        }
                    }
                    val count = cursor.getLong(2)
                    // The first row for a log source creates its list. Later rows append to it, so
                    // one source can collect several reasons.
                    if (!droppedByLogSource.containsKey(logSource)) {
                        droppedByLogSource[logSource] = ArrayList()
                    }
                    droppedByLogSource[logSource]!!.add(DroppedEvent(count, reason))
                }
                val builder = third as ClientMetricsBuilder
                // Each log source becomes one LogSourceMetrics entry appended to the builder. The
                // cast requires the builder's list to be an ArrayList.
                for (entry in droppedByLogSource.entries) {
                    val metrics = LogSourceMetrics(entry.key, Collections.unmodifiableList(entry.value))
                    (builder.logSourceMetrics as ArrayList<LogSourceMetrics>).add(metrics)
                }
                val now = eventStore.clock.getTime()
                val database = eventStore.database()
                // The time window is read inside a transaction. It is marked successful only if
                // `tryWithCursor` returns without throwing, and `endTransaction` runs in either
                // case.
                database.beginTransaction()
                val timeWindow = try {
                    val window = SqliteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf<String>()
                        ),
                        TimeWindowFunction(now)
                    ) as TimeWindow
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                builder.timeWindow = timeWindow
                val pageCount = eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = eventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // The storage limit reported here comes from `StoreConfig.DEFAULT`, while the
                // insert path in kind 16 checks `eventStore.config`.
                val maxStorageBytes = StoreConfig.DEFAULT.maxStorageBytes
                builder.globalMetrics = GlobalMetrics(StorageMetrics(storageSize, maxStorageBytes))
                builder.appNamespace = eventStore.namespaceProvider.get() as String
                // The result exposes the log-source list only through an unmodifiable view.
                return ClientMetrics(
                    builder.timeWindow as TimeWindow,
                    Collections.unmodifiableList(builder.logSourceMetrics as ArrayList<LogSourceMetrics>),
                    builder.globalMetrics as GlobalMetrics,
                    builder.appNamespace as String
                )
            }
        }
    }

    // Both branches ignore the `task` argument and read the stored tasks instead.
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kind 6 resolves to false when the fetched task failed or returned null. It also
            // resolves to false when the active config exists and has the same fetch time, meaning
            // the fetched config is already active. Otherwise the fetched config is stored as
            // activated and `ActivateContinuation` runs on the config executor. A failed
            // active-config task does not block activation.
            6 -> {
                val remoteConfig = second as RemoteConfig
                val fetchedTask = first as Task<*>
                if (fetchedTask.isSuccessful && fetchedTask.result != null) {
                    val fetched = fetchedTask.result as ConfigContainer
                    val activeTask = third as Task<*>
                    if (activeTask.isSuccessful) {
                        val active = activeTask.result as ConfigContainer?
                        if (active != null && fetched.fetchTime == active.fetchTime) {
                            return Tasks.forResult(false)
                        }
                    }
                    val putTask = remoteConfig.activatedConfigs.put(fetched)
                    return putTask.continueWith(remoteConfig.executor, ActivateContinuation(remoteConfig))
                }
                return Tasks.forResult(false)
            }

            else -> {
                val realtimeClient = second as RealtimeHttpClient
                val tokenTask = first as Task<*>
                if (!tokenTask.isSuccessful) {
                    return Tasks.forException<HttpURLConnection>(
                        RemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.exception
                        )
                    )
                }
                val idTask = third as Task<*>
                if (!idTask.isSuccessful) {
                    return Tasks.forException<HttpURLConnection>(
                        RemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.exception
                        )
                    )
                }
                val connection: HttpURLConnection
                try {
                    var url: URL?
                    try {
                        url = URL(realtimeClient.buildUrl(realtimeClient.namespace))
                    } catch (e: MalformedURLException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed")
                        url = null
                    }
                    connection = url!!.openConnection() as HttpURLConnection
                    val token = (tokenTask.result as InstallationToken).token
                    // Request headers are set from the installation ID and auth token before the
                    // connection is handed back.
                    realtimeClient.setRequestHeaders(connection, idTask.result as String?, token)
                } catch (e: IOException) {
                    return Tasks.forException<HttpURLConnection>(
                        RemoteConfigClientException("Failed to open HTTP stream connection", e)
                    )
                }
                return Tasks.forResult(connection)
            }
        }
    }

    // Persists a newly obtained messaging token, then reports it if it changed. The key is prefix
    // + "|T|" + scope + "|*", where the prefix is empty for the app named "[DEFAULT]" and the
    // persistence key otherwise.
    override fun then(result: Any?): Task<Any?> {
        val firebaseMessaging = second as FirebaseMessaging
        val scope = first as String
        val previousToken = third as com.google.firebase.messaging.m_2?
        val token = result as String
        val store = FirebaseMessaging.c(firebaseMessaging.b)
        val app = firebaseMessaging.a
        app.checkNotDeleted()
        val keyPrefix = if ("[DEFAULT]" == app.name) "" else app.getPersistenceKey()
        val appVersion = firebaseMessaging.h.a()
        // The write is synchronized on the store and uses `commit`, so it completes before the
        // lock is released. If `m_2.a` returns null, nothing is written.
        synchronized(store) {
            val serialized = com.google.firebase.messaging.m_2.a(System.currentTimeMillis(), token, appVersion)
            if (serialized != null) {
                val editor = store.a.edit()
                editor.putString(keyPrefix + "|T|" + scope + "|*", serialized)
                editor.commit()
            }
        }
        // The NEW_TOKEN intent is built only when there was no previous token or its value
        // differs, and only for the app named "[DEFAULT]". The token itself is always returned as
        // a completed task.
        if (previousToken == null || token != previousToken.a) {
            val defaultApp = firebaseMessaging.a
            defaultApp.checkNotDeleted()
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                com.google.firebase.messaging.h_2(firebaseMessaging.b).b(intent)
            }
        }
        return Tasks.forResult<Any?>(token)
    }

    // Kind 2 delivers a completed read and any other kind delivers a redirect. In both cases the
    // raw UrlResponseInfo is wrapped by ResponseInfoAdapter before reaching `adapter.callback`.
    override fun runChecked(): Any? {
        when (kind) {
            2 -> {
                val responseInfo = first as UrlResponseInfo?
                val adapter = second as CallbackAdapter
                val wrappedInfo = ResponseInfoAdapter.wrap(responseInfo)
                adapter.callback.onReadCompleted(adapter.request, wrappedInfo, third as ByteBuffer?)
                return null
            }

            else -> {
                val responseInfo = first as UrlResponseInfo?
                val adapter = second as CallbackAdapter
                val wrappedInfo = ResponseInfoAdapter.wrap(responseInfo)
                adapter.callback.onRedirectReceived(adapter.request, wrappedInfo, third as String?)
                return null
            }
        }
    }

    override fun run() {
        when (kind) {
            // Kind 4 delivers the redirect to the dispatcher's callback unconditionally.
            4 -> {
                val dispatcher = second as CallbackDispatcher
                dispatcher.callback.onRedirectReceived(
                    dispatcher.request,
                    first as org.chromium.net.UrlResponseInfo?,
                    third as String?
                )
            }

            else -> {
                val dispatcher = second as CallbackDispatcher
                val request = dispatcher.request
                // The read callback runs only if the request state moves atomically from 5 to 4.
                // When the state is anything else, this delivery is dropped, and two racing
                // deliveries cannot both pass.
                if (request.state.compareAndSet(5, 4)) {
                    dispatcher.callback.onReadCompleted(
                        request,
                        first as org.chromium.net.UrlResponseInfo?,
                        third as ByteBuffer?
                    )
                }
            }
        }
    }

    // Persists one event and then schedules its context. The event is written by a kind 16
    // instance run through `inTransaction`, with store, event and context placed where `apply`
    // casts them. Scheduling comes after the write.
    override fun execute(): Any? {
        val eventWriter = second as EventWriter
        val eventStore = eventWriter.eventStore as SqliteEventStore
        val context = first as EventFilter
        val priority = context.priority
        val event = third as Event
        val transportName = event.transportName
        val tag = LogUtil.makeTag("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + context.backendName)
        }
        eventStore.inTransaction(MultiCallback(eventStore, event, context, 16))
        // Scheduling is called after `inTransaction` has returned.
        eventWriter.scheduler.schedule(context, 1, false)
        return null
    }

    // Forwards to `a_2.b`, with `first` as the `a_2` instance, `second` as the Activity and
    // `third` as the `a_3` value.
    override fun onConsentInfoUpdateSuccess() {
        val second = second
        val first = first
        val third = third
        com.applovin.impl.privacy.cmp.a_2.b(
            first as com.applovin.impl.privacy.cmp.a_2?,
            second as Activity?,
            third as com.applovin.impl.privacy.cmp.a_2.a_3?
        )
    }

    // Passes both the FormError stored at construction and the one received now.
    override fun onConsentFormLoadFailure(formError: FormError) {
        com.applovin.impl.privacy.cmp.a_2.c(
            second as com.applovin.impl.privacy.cmp.a_2?,
            first as com.applovin.impl.privacy.cmp.a_2.a_3?,
            third as FormError?,
            formError
        )
    }

    // Starts the stored intent from the stored activity and then runs the stored lambda. A null
    // activity throws at `!!` before the lambda runs.
    override fun onAdClosed() {
        val second = second
        val first = first
        val third = third
        (second as Activity?)!!.startActivity(first as Intent?)
        (third as () -> Unit).invoke()
    }

    // Nothing happens unless the response code is 0 and the user is not already flagged premium.
    // In that case it logs the analytics event, sets the premium flag, disables open ads, reports
    // revenue, opens HomeActivity and finishes the activity's task affinity.
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val salePopupFragment = first as SalePopupFragment
        if (billingResult.responseCode == 0) {
            val context = second as Context
            // A user who is already premium is granted nothing again.
            if (!context.getSharedPreferences("app_shared_preference", 0).getBoolean("prefs_premium_key", false)) {
                val action = "buy_premium_popup_sale_home"
                Log.e("TAG", "logPremiumAction: $action")
                AnalyticsHelper.firebaseAnalytics.logEvent(action, AnalyticsHelper.params)
                val sharedPreferences = context.getSharedPreferences("app_shared_preference", 0)
                with(sharedPreferences.edit()) {
                    putBoolean("prefs_premium_key", true)
                    apply()
                }
                context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply()
                // Any exception during revenue reporting is caught and handed to
                // `com.facebook.appevents.j.e`, so navigation still happens. Examples are an empty
                // products list or an empty offer list, where `first()` throws.
                try {
                    val purchase = third as Purchase
                    // Revenue is reported only for a product whose id matches the purchase's first
                    // product. Otherwise tracking is skipped without error.
                    val productDetails = salePopupFragment.saleViewModel.productDetailsList.firstOrNull {
                        it.productId == purchase.products.first()
                    }
                    if (productDetails != null) {
                        // Prefer the offer of the selected base plan, else the first offer
                        val offerDetails = productDetails.subscriptionOfferDetails
                            ?.firstOrNull { it.basePlanId == salePopupFragment.subscriptionSku }
                            ?: productDetails.subscriptionOfferDetails?.first()
                        // Only the first pricing phase is reported. A null `orderId` is sent as an
                        // empty string.
                        val pricingPhase = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        if (pricingPhase != null) {
                            AnalyticsHelper.trackPremiumByAdjust(
                                pricingPhase.priceAmountMicros,
                                pricingPhase.priceCurrencyCode,
                                productDetails.productId,
                                purchase.orderId ?: "",
                                purchase.signature,
                                purchase.purchaseToken,
                                purchase.purchaseTime
                            )
                        }
                    }
                } catch (th: Throwable) {
                    com.facebook.appevents.j.e(th)
                }
                val intent = Intent(context, HomeActivity::class.java)
                intent.addFlags(268435456)
                intent.addFlags(32768)
                intent.addFlags(67108864)
                context.startActivity(intent)
                // `activity` is null when the fragment is detached, in which case only the new
                // activity is started.
                salePopupFragment.activity?.finishAffinity()
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        when (kind) {
            // Kinds 19 and 20 differ only in which activity supplies the application for the
            // "check_premium" broadcast. A nonzero response code changes no flags and sends
            // nothing.
            19 -> {
                (second as BillingResult).responseCode
                if (billingResult.responseCode == 0) {
                    val context = first as Context
                    // The flags follow whether any purchase has state 1. For example, one purchase
                    // in state 1 and another in a different state sets premium on and ads off,
                    // while an empty list sets premium off and ads on.
                    if (list.any { it.purchaseState == 1 }) {
                        AppPrefs.sharedPreferences.edit().putBoolean("prefs_premium_key", true).apply()
                        context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply()
                    } else {
                        AppPrefs.sharedPreferences.edit().putBoolean("prefs_premium_key", false).apply()
                        context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", true).apply()
                    }
                    val localBroadcastManager = LocalBroadcastManager.getInstance((third as PremiumActivity).application)
                    localBroadcastManager.sendBroadcast(Intent("check_premium"))
                }
            }

            20 -> {
                (second as BillingResult).responseCode
                if (billingResult.responseCode == 0) {
                    val context = first as Context
                    if (list.any { it.purchaseState == 1 }) {
                        AppPrefs.sharedPreferences.edit().putBoolean("prefs_premium_key", true).apply()
                        context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply()
                    } else {
                        AppPrefs.sharedPreferences.edit().putBoolean("prefs_premium_key", false).apply()
                        context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", true).apply()
                    }
                    val localBroadcastManager =
                        LocalBroadcastManager.getInstance((third as PremiumFirstBeforeHomeActivity).application)
                    localBroadcastManager.sendBroadcast(Intent("check_premium"))
                }
            }

            else -> {
                if (billingResult.responseCode == 0) {
                    val unacknowledged = list.filter {
                        it.purchaseState == 1 && !it.isAcknowledged
                    }
                    for (purchase in unacknowledged) {
                        val build: AcknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                purchase.purchaseToken
                            ).build()
                        val dispatchHandler = DispatchHandler(15)
                        (first as BillingClient).acknowledgePurchase(build, dispatchHandler)
                    }
                    val context = third as Context
                    if (list.any { it.purchaseState == 1 }) {
                        AppPrefs.sharedPreferences.edit().putBoolean("prefs_premium_key", true).apply()
                        context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply()
                    } else {
                        AppPrefs.sharedPreferences.edit().putBoolean("prefs_premium_key", false).apply()
                        context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", true).apply()
                    }
                }
            }
        }
    }

    // On success, the review flow is launched on the stored activity and `onFinished` goes to
    // AdEventListener2 with kind 3, attached to the launch task. On failure, the error is logged
    // and `onFinished` is called directly here.
    override fun onComplete(request: Task<Any?>) {
        val onFinished = third as () -> Unit
        if (request.isSuccessful) {
            val reviewInfo = request.result as ReviewInfo
            (first as com.google.android.play.core.review.ReviewManager).launchReviewFlow(second as Activity, reviewInfo)
                .addOnCompleteListener(AdEventListener2<Void>(onFinished, 3))
        } else {
            val exception = request.exception
            Log.e("InAppReview", "requestReviewFlow failed: ${exception?.message}")
            onFinished.invoke()
        }
    }
}
