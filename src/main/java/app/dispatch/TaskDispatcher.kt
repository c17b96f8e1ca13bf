/*
 * Bundles many unrelated single-method callbacks into one class. Each instance carries an id and
 * two untyped payloads, primary and secondary, and each method casts those payloads to the types
 * it needs. Where one method serves several callers, id picks the branch. The longest path is
 * onIterationFinished, which turns a batch of player event flags into session bookkeeping and
 * playback metrics events; invoke feeds it by storing pending track formats that it later reports.
 * Other paths cover billing acknowledgement and offer lookup, remote-config fetch status and
 * realtime retries, HTTP body reads, event-store cleanup and ad callbacks, and a wrong payload
 * type fails at the first cast.
 */
package app.dispatch

import app.ads.AdClosedListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.metrics.PlaybackMetrics
import android.net.http.UrlResponseInfo
import android.os.SystemClock
import android.os.Trace
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import audio.AudioInitException
import audio.AudioWriteException
import codec.CodecDecoderException
import codec.DecoderInitException
import collect.ImmutableSeq
import collect.SeqList
import collection.SimpleMap
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsResult
import com.applovin.impl.h5_2
import com.applovin.mediation.ads.MaxAppOpenAd
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.facebook.internal.t_2
import com.google.ads.mediation.applovin.e_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.shawnlin.numberpicker.NumberPicker
import common.KeyOptions
import common.PendingFormat
import common.PrimitiveBuilder
import components.Component
import components.ComponentFactory
import configerrors.FetchThrottledException
import configerrors.ServerException
import container.Container
import crypto.PrimitiveConstructor
import datasource.BadContentTypeException
import datasource.BadResponseCodeException
import datasource.FileSourceException
import datasource.HttpSourceException
import datasource.UdpSourceException
import download.Slave
import download.SlaveListener
import drm.DrmSessionError
import drm.MissingSchemeDataError
import drm.UnsupportedDrmError
import eventstore.EventStore
import extractor.Extractor
import extractor.ExtractorFactory
import fbevents.AutoLogger
import fn.Mapper
import futures.Completer
import futures.Resolver
import http.CallbackRunnableTerminal as TerminalCallbackRunnable
import http.IoCallable
import http.IoRunnable
import http.RequestRunnable
import http.ResponseInfoAdapter
import http.ResponseStartedTask
import http.UrlOpener
import http.UrlRequestImpl
import jobs.CallbackRunnable
import keys.KeyHandle
import logging.DropReason
import mediacommon.EventFlags
import androidx.media3.common.C as MediaConstants
import mediacommon.MediaParserException
import mediacommon.MediaTrackGroup
import mediacommon.PlayerApi
import mediacommon.SelectedTrackGroup
import mediautil.IterationListener
import mediautil.ListenerEvent
import mediautil.MediaUtil
import mediautil.NetworkTypeMonitor
import app.util2.AppUtils
import databinding.DialogUpdateWeightBinding as ComponentContainer
import player.MetricsCompat
import player.PlayerException
import player.PlayerImpl
import remoteconfig.ConfigMetadata
import remoteconfig.FetchHandler
import remoteconfig.RealtimeClient
import runners.AppIdTask
import safety.CrashShield
import app.home.PremiumFragment as PremiumSaleFragment
import source.LoadData
import source.PlaceholderSubtitleExtractor
import source.SourceFactory
import storage.FileReadyListener
import subtitle.SubtitleExtractor
import sync.CriticalSection
import app.ads.AnalyticsHelper
import tracking.UnitListener
import trackselection.SelectionParameters
import trackselection.TextTrackInfo
import trackselection.TrackInfoFactory
import trackselection.VideoTrackInfo
import upload.Uploader
import versions.VersionComponent
import app.progress.ProgressFragment
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Date
import java.util.HashMap

/**
 * One implementation shared by many single-method callbacks. Where a method serves more
 * than one caller, [id] selects the body that runs.
 */
class TaskDispatcher(
    @JvmField val id: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) :
    ListenerEvent,
    IterationListener,
    UnitListener,
    ExtractorFactory,
    TrackInfoFactory,
    IoCallable,
    IoRunnable,
    ComponentFactory,
    Continuation<Any?, Any?>,
    PrimitiveConstructor,
    ProductDetailsResponseListener,
    AcknowledgePurchaseResponseListener,
    FileReadyListener,
    Resolver,
    OnCompleteListener<Any?>,
    Mapper,
    e_2,
    AdClosedListener,
    CriticalSection {

    /**
     * Casts the input to h5_2 and passes it, together with primary and secondary, to b_2.x;
     * whatever that call returns is returned unchanged.
     */
    override fun apply(input: Any?): Any? {
        val target = input as h5_2?
        return com.applovin.impl.sdk.ad.b_2.x(
            primary as com.applovin.impl.sdk.ad.b_2?,
            secondary as MotionEvent?,
            target
        )
    }

    /**
     * Attaches the listener and the ready file to the Slave held in primary, then runs its onReady
     * callback if one is set. Both fields are assigned before onReady runs, so a callback that
     * reads them finds the new values.
     */
    override fun onFileReady(f: File) {
        val slave = primary as Slave
        slave.listener = secondary as SlaveListener?
        slave.file = f
        // Read into a local once so that the null check and the run call use the same reference.
        val onReady = slave.onReady
        if (onReady != null) {
            onReady.run()
        }
    }

    /**
     * Builds one track-info entry per track in group, in track order. Id 4 builds VideoTrackInfo
     * entries that carry a within-viewport flag; any other id builds TextTrackInfo entries that
     * carry the language held in secondary. support must have at least group.length entries.
     */
    override fun createTrackInfos(
        rendererIndex: Int,
        group: MediaTrackGroup,
        support: IntArray
    ): SeqList<*> {
        when (id) {
            4 -> {
                // secondary holds adaptive support per renderer, indexed by rendererIndex, so an
                // array shorter than rendererIndex + 1 throws ArrayIndexOutOfBoundsException.
                val adaptiveSupport = (secondary as IntArray)[rendererIndex]
                val params = primary as SelectionParameters
                val viewportWidth = params.viewportWidth
                val viewportHeight = params.viewportHeight
                // Holds the smallest pixel count among tracks large enough to cover the viewport;
                // it stays Int.MAX_VALUE when no track qualifies.
                var smallestPixels: Int = Int.MAX_VALUE
                val maxPixels: Int
                // An unbounded viewport side disables the limit, so every track is later marked
                // within the viewport.
                if (viewportWidth == Int.MAX_VALUE || viewportHeight == Int.MAX_VALUE) {
                    maxPixels = Int.MAX_VALUE
                } else {
                    for (trackIndex in 0..<group.length) {
                        val format: Format = group.formats[trackIndex]
                        val width: Int = format.width
                        // Tracks whose width or height is zero or negative are skipped and cannot
                        // set the limit.
                        if (width > 0) {
                            val height: Int = format.height
                            if (height > 0) {
                                val maxWidth: Int
                                val maxHeight: Int
                                // When the viewport may rotate and the track's orientation differs
                                // from the viewport's, the viewport sides are swapped. Example:
                                // viewport 1920x1080 with orientation allowed to change and a
                                // 720x1280 portrait track gives maxWidth 1080 and maxHeight 1920.
                                if (params.viewportOrientationMayChange && (if (width > height) 1 else 0) != (if (viewportWidth > viewportHeight) 1 else 0)) {
                                    maxHeight = viewportWidth
                                    maxWidth = viewportHeight
                                } else {
                                    maxWidth = viewportWidth
                                    maxHeight = viewportHeight
                                }
                                // Cross-multiplying compares aspect ratios without division: width
                                // * maxHeight >= height * maxWidth means the track is at least as
                                // wide, relative to its height, as the box.
                                val scaledWidth = width * maxHeight
                                val scaledHeight = height * maxWidth
                                val point: Point
                                // A wide track is pinned to maxWidth and its height is scaled,
                                // rounded up. Example: a 1280x720 track in a 1920x1080 box gives
                                // 1382400 on both sides, so point is 1920 by ceilDivide(1382400,
                                // 1280) = 1080.
                                if (scaledWidth >= scaledHeight) {
                                    point = Point(
                                        maxWidth,
                                        MediaUtil.ceilDivide(scaledHeight, width)
                                    )
                                } else {
                                    // A narrower track is pinned to maxHeight and its width is
                                    // scaled, rounded up. Example: 640x480 in 1920x1080 gives
                                    // scaledWidth 691200 and scaledHeight 921600, so point is
                                    // ceilDivide(691200, 480) = 1440 by 1080.
                                    point = Point(
                                        MediaUtil.ceilDivide(scaledWidth, height),
                                        maxHeight
                                    )
                                }
                                val formatWidth = format.width
                                val pixels = formatWidth * height
                                // A track covers the viewport when both of its sides reach 98% of
                                // the fitted size, truncated to Int; among those, the smallest
                                // pixel count wins. Example: point 1920x1080 gives thresholds 1881
                                // and 1058, so a 1920x1080 track qualifies with 2073600 pixels.
                                if (formatWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < smallestPixels) {
                                    smallestPixels = pixels
                                }
                            }
                        }
                    }
                    // If no track covered the viewport, maxPixels stays Int.MAX_VALUE and the next
                    // loop marks every track as within the viewport.
                    maxPixels = smallestPixels
                }
                val builder = ImmutableSeq.builder<Any?>()
                for (trackIndex in 0..<group.length) {
                    val pixelCount = group.formats[trackIndex].pixelCount
                    // A track is within the viewport when no limit applies, or when its pixel
                    // count is known (not -1) and no larger than the smallest covering track.
                    // Example: maxPixels 2073600 keeps a 1280x720 track (921600) and excludes a
                    // 3840x2160 track.
                    val withinViewport = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
                    val trackSupport = support[trackIndex]
                    builder.add(
                        VideoTrackInfo(
                            rendererIndex,
                            group,
                            trackIndex,
                            params,
                            trackSupport,
                            adaptiveSupport,
                            withinViewport
                        )
                    )
                }
                return builder.build()
            }

            else -> {
                // Text path: each track gets a TextTrackInfo with the same parameters and the
                // language from secondary, which may be null. Because the casts sit inside the
                // loop, an empty group returns an empty sequence without casting primary or
                // secondary.
                val builder = ImmutableSeq.builder<Any?>()
                for (trackIndex in 0..<group.length) {
                    val trackSupport = support[trackIndex]
                    val params = primary as SelectionParameters
                    val language = secondary as String?
                    builder.add(
                        TextTrackInfo(
                            rendererIndex,
                            group,
                            trackIndex,
                            params,
                            trackSupport,
                            language
                        )
                    )
                }
                return builder.build()
            }
        }
    }

    /**
     * Returns exactly one extractor for the Format held in secondary: a SubtitleExtractor wrapping
     * a parser created by the factory when the factory supports the format, and a
     * PlaceholderSubtitleExtractor otherwise.
     */
    override fun createExtractors(): Array<Extractor> {
        val sourceFactory = primary as SourceFactory
        val parserFactory = sourceFactory.subtitleParserFactory
        val format = secondary as Format
        return arrayOf<Extractor>(
            if (parserFactory.supportsFormat(format)) SubtitleExtractor(
                sourceFactory.subtitleParserFactory.create(format),
                format
            ) else PlaceholderSubtitleExtractor(format)
        )
    }

    /**
     * Refreshes the weight picker after a unit change. The fragment is notified first, then its
     * view model produces values with a factor of 2.2046225 for unit 1 or 1.0 for any other unit,
     * and AppUtils writes them into the npWeight picker.
     */
    override fun onUnitSelected(unit: Int) {
        val npWeight = (primary as ComponentContainer).npWeight as NumberPicker
        val fragment = secondary as ProgressFragment
        fragment.onUnitChanged()
        val values = fragment.viewModel.weightValues(if (unit == 1) 2.2046225f else 1.0f)
        val context = fragment.requireContext()
        AppUtils.setPickerValues(npWeight, values, context)
    }

    /**
     * Id 28 deletes the events whose ids are in secondary; any other id records dropped-event
     * counts from the map in secondary. Both branches return null.
     */
    override fun execute(): Any? {
        when (id) {
            28 -> {
                val eventStore = (primary as Uploader).eventStore as EventStore
                val ids = secondary as Iterable<*>
                // An empty id collection runs no statement.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    eventStore.getDatabase().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                val uploader = primary as Uploader
                for (entry in (secondary as Map<*, *>).entries) {
                    // Each map entry pairs a key with a drop count. The value must be an Int, is
                    // widened to Long, and is recorded under the INVALID_PAYLOD reason in the
                    // uploader's metrics store.
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String?
                    (uploader.metricsStore as EventStore).recordLogEventDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Id 11 builds a VersionComponent from the name in primary and a version that a_2.i computes
     * from the container's Context. Any other id delegates to the factory of the Component in
     * secondary, inside a trace section named by primary.
     */
    override fun createInstance(
        container: Container
    ): Any? {
        when (id) {
            11 -> {
                val context = container.get(Context::class.java) as Context?
                val version = (secondary as com.tradplus.ads.base.network.util.a_2).i(
                    context
                )
                return VersionComponent(
                    primary as String?,
                    version
                )
            }

            else -> {
                val sectionName = primary as String?
                val component = secondary as Component
                // The finally block closes the trace section even when the factory throws, so
                // beginSection and endSection stay paired on this thread.
                try {
                    Trace.beginSection(sectionName)
                    return component.factory.createInstance(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Passes primary as a Context and secondary as an f7_2, together with the completer, to jg.a
     * and returns its result.
     */
    override fun create(completer: Completer): Any? {
        return jg.a(
            primary as Context?,
            secondary as f7_2?,
            completer
        )
    }

    /**
     * Processes one batch of flagged events for a listener that must be a MetricsListener. It
     * copies each flagged event's time and updates sessions per event. It then reports DRM type,
     * audio underruns, any pending player error, cleared and new track formats, network type and
     * playback state. Finally it ends all sessions when flag 1028 is set. Every report in the
     * batch uses the one elapsedRealtime reading, so their offsets from startTimeMs agree.
     */
    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val collector = primary as AnalyticsCollector
        val player = secondary as PlayerApi?
        val analyticsListener = listener as AnalyticsListener
        val eventTimes = collector.eventTimes
        // Maps each flagged event id to its recorded EventTime; the cast fails if a flagged event
        // has no recorded time.
        val events = SparseArray<EventTime>(flags.flags.size())
        for (i in 0..<flags.flags.size()) {
            val event = flags.flagAt(i)
            val eventTime = eventTimes.get(event) as EventTime
            events.append(event, eventTime)
        }
        val metrics = analyticsListener as MetricsListener
        // With no flags set, the whole reporting block is skipped.
        if (flags.flags.size() != 0) {
            for (i in 0..<flags.flags.size()) {
                var autoTransition = 1
                val event = flags.flagAt(i)
                val eventTime = events.get(event) as EventTime
                // Event 0 moves the session manager to the event's timeline. Sessions that cannot
                // be resolved onto the new timeline, or that finish at this event time, are
                // removed, and the ones that were created are reported as finished.
                if (event == 0) {
                    val sessionManager = metrics.sessionManager
                    // Session changes happen while holding the session manager's lock, so removal,
                    // current-session clearing and updateCurrentSession act on one view of the
                    // sessions.
                    synchronized(sessionManager) {
                        // The non-null assertion throws when no listener is attached, before any
                        // session is touched.
                        sessionManager.listener!!
                        val previousTimeline = sessionManager.currentTimeline
                        sessionManager.currentTimeline = eventTime.timeline
                        val iterator = sessionManager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionDescriptor
                            // A session is kept only when it resolves to the new timeline and has
                            // not finished; otherwise execution falls through to its removal.
                            if (session.tryResolvingToNewTimeline(previousTimeline, sessionManager.currentTimeline) && !session.isFinishedAtEventTime(eventTime)) {
                                continue
                            }
                            // Removing through the iterator lets the map shrink during the walk
                            // without a ConcurrentModificationException.
                            iterator.remove()
                            if (session.isCreated) {
                                // Only the session that is currently active is cleared as current,
                                // and this happens before its finish is reported.
                                if (session.sessionId == sessionManager.currentSessionId) {
                                    sessionManager.clearCurrentSession(session)
                                }
                                val sessionListener = sessionManager.listener
                                val sessionId = session.sessionId
                                (sessionListener as MetricsListener).onSessionFinished(eventTime, sessionId)
                            }
                        }
                        // After pruning, the manager updates its current session for this event
                        // time.
                        sessionManager.updateCurrentSession(eventTime)
                    }
                } else if (event == 11) {
                    // Event 11 removes each session that finishes at this event time and reports
                    // the created ones as finished, clearing the current session first when it is
                    // among them.
                    val sessionManager = metrics.sessionManager
                    val reason = metrics.discontinuityReason
                    synchronized(sessionManager) {
                        sessionManager.listener!!
                        if (reason != 0) {
                            autoTransition = 0
                        }
                        val iterator = sessionManager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionDescriptor
                            if (session.isFinishedAtEventTime(eventTime)) {
                                iterator.remove()
                                if (session.isCreated) {
                                    val isCurrent = session.sessionId == sessionManager.currentSessionId
                                    if (autoTransition != 0 && isCurrent) {
                                        val active = session.isActive
                                    }
                                    if (isCurrent) {
                                        sessionManager.clearCurrentSession(session)
                                    }
                                    val sessionListener = sessionManager.listener
                                    val sessionId = session.sessionId
                                    (sessionListener as MetricsListener).onSessionFinished(eventTime, sessionId)
                                }
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime)
                    }
                } else {
                    // Any other event only asks the manager to update its sessions for that event
                    // time.
                    metrics.sessionManager.updateSessions(eventTime)
                }
            }

            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Flag 0 refreshes timeline metrics, but only while a metrics builder exists.
            if (flags.flags.get(0)) {
                val eventTime = events.get(0) as EventTime
                if (metrics.metricsBuilder != null) {
                    metrics.updateTimelineMetrics(
                        eventTime.timeline,
                        eventTime.mediaPeriodId
                    )
                }
            }
            // When flag 2 is set and a builder exists, the code looks for the first selected track
            // whose format carries DRM init data, scanning groups and then tracks in order.
            if (flags.flags.get(2) && metrics.metricsBuilder != null) {
                val playerImpl = player as PlayerImpl
                // verifyApplicationThread is called before playbackInfo is read, here and at each
                // later read of it.
                playerImpl.verifyApplicationThread()
                var drmInitData: DrmInitData? = null
                val groups = playerImpl.playbackInfo.trackSelectorResult.tracks.groups.listIterator(0)
                search@ while (groups.hasNext()) {
                    val group = groups.next() as SelectedTrackGroup
                    for (trackIndex in 0..<group.length) {
                        if (group.trackSelected[trackIndex]) {
                            drmInitData = group.mediaTrackGroup.formats[trackIndex].drmInitData
                            if (drmInitData != null) {
                                // The labelled break leaves both loops at the first non-null DRM
                                // data; if none is found, drmInitData stays null and no DRM type
                                // is set.
                                break@search
                            }
                        }
                    }
                }
                if (drmInitData != null) {
                    val builder = metrics.metricsBuilder as PlaybackMetrics.Builder
                    // Walks the scheme data in order and reports the first known scheme: Widevine
                    // gives 3, PlayReady 2, ClearKey 6. Unknown UUIDs are skipped, and 1 is
                    // reported when none match. Example: schemes [unknown, PlayReady] report 2.
                    var schemeIndex = 0
                    // The loop always ends with exactly one setDrmType call, because each pass
                    // either continues to the next index or reaches the break.
                    while (true) {
                        val drmType: Int
                        if (schemeIndex < drmInitData.schemeDataCount) {
                            val uuid = drmInitData.get(schemeIndex).uuid
                            if (uuid == MediaConstants.WIDEVINE_UUID) {
                                drmType = 3
                            } else if (uuid == MediaConstants.PLAYREADY_UUID) {
                                drmType = 2
                            } else {
                                if (uuid != MediaConstants.CLEARKEY_UUID) {
                                    schemeIndex++
                                    continue
                                }
                                drmType = 6
                            }
                        } else {
                            drmType = 1
                        }
                        MetricsCompat.setDrmType(builder, drmType)
                        break
                    }
                }
            }
            // Flag 1011 adds one audio underrun per batch in which it is set.
            if (flags.flags.get(1011)) {
                metrics.audioUnderruns++
            }
            // A pending player error is mapped to an error code and sub-code, reported once, and
            // then cleared so that later batches do not report it again.
            val playerError = metrics.pendingPlayerError
            if (playerError != null) {
                // manifestError is 1 when the listener's last IO error type is 4; it only chooses
                // between codes 10 and 11 for content-type and parser causes.
                val manifestError = if (metrics.ioErrorType == 4) 1 else 0
                val errorCode = playerError.errorCode
                val errorInfo: ErrorInfo
                // Error code 1001 maps straight to (20, 0) without examining the cause.
                if (errorCode == 1001) {
                    errorInfo = ErrorInfo(20, 0)
                } else {
                    val rendererFormatSupport: Int
                    val isRendererError: Int
                    // Only a PlayerException of type 1 counts as a renderer error. Its renderer
                    // format support selects codes 35, 15 or 23 further down, but only when the
                    // cause is not an IOException.
                    if (playerError is PlayerException) {
                        isRendererError = if (playerError.type == 1) 1 else 0
                        rendererFormatSupport = playerError.rendererFormatSupport
                    } else {
                        rendererFormatSupport = 0
                        isRendererError = 0
                    }
                    // The non-null assertion means an error without a cause throws here.
                    val cause = playerError.cause!!
                    val isIoError = cause is IOException
                    // 27 is the default DRM code, kept when a DRM category lookup returns none of
                    // 6002 to 6005.
                    var drmErrorCode = 27
                    if (isIoError) {
                        // IO causes are tested in order. A bad response code keeps its HTTP code
                        // as sub-code. Content-type and parser errors use 10 or 11. Other
                        // non-network errors are split by error code 1002, DRM session, file not
                        // found, or fallback 9. HTTP and UDP errors are split by network type and
                        // nested cause.
                        if (cause is BadResponseCodeException) {
                            errorInfo = ErrorInfo(5, cause.responseCode)
                        } else if (cause !is BadContentTypeException && cause !is MediaParserException) {
                            val isHttpError = cause is HttpSourceException
                            if (!isHttpError && cause !is UdpSourceException) {
                                // For IO errors that are neither HTTP nor UDP, error code 1002
                                // takes precedence over the class of the cause.
                                if (errorCode == 1002) {
                                    errorInfo = ErrorInfo(21, 0)
                                } else if (cause is DrmSessionError) {
                                    val drmCause = cause.cause!!
                                    val sdkInt = MediaUtil.sdkInt
                                    // The diagnostic string of a MediaDrmStateException is parsed
                                    // for a sub-code, and its category picks the code. Example:
                                    // category 6003 gives (28, subErrorCode), while an unmatched
                                    // category keeps 27.
                                    if (sdkInt >= 21 && drmCause is MediaDrm.MediaDrmStateException) {
                                        val subErrorCode =
                                            MediaUtil.errorCodeFromDiagnostics(drmCause.diagnosticInfo)
                                        when (MediaUtil.drmErrorCategory(subErrorCode)) {
                                            6002 -> drmErrorCode = 24
                                            6003 -> drmErrorCode = 28
                                            6004 -> drmErrorCode = 25
                                            6005 -> drmErrorCode = 26
                                            else -> {}
                                        }
                                        errorInfo = ErrorInfo(drmErrorCode, subErrorCode)
                                    } else if (sdkInt >= 23 && drmCause is MediaDrmResetException) {
                                        errorInfo = ErrorInfo(
                                            27,
                                            0
                                        )
                                    } else if (drmCause is NotProvisionedException) {
                                        errorInfo = ErrorInfo(
                                            24,
                                            0
                                        )
                                    } else if (drmCause is DeniedByServerException) {
                                        errorInfo = ErrorInfo(
                                            29,
                                            0
                                        )
                                    } else if (drmCause is UnsupportedDrmError) {
                                        errorInfo = ErrorInfo(
                                            23,
                                            0
                                        )
                                    } else if (drmCause is MissingSchemeDataError) {
                                        errorInfo = ErrorInfo(
                                            28,
                                            0
                                        )
                                    } else {
                                        errorInfo = ErrorInfo(30, 0)
                                    }
                                } else if (cause is FileSourceException && cause.cause is FileNotFoundException) {
                                    val notFound = cause.cause!!
                                    val errnoCause = notFound.cause
                                    if (MediaUtil.sdkInt >= 21 && errnoCause is ErrnoException && errnoCause.errno == OsConstants.EACCES) {
                                        errorInfo = ErrorInfo(
                                            32,
                                            0
                                        )
                                    } else {
                                        errorInfo = ErrorInfo(
                                            31,
                                            0
                                        )
                                    }
                                } else {
                                    errorInfo = ErrorInfo(9, 0)
                                }
                            } else if (NetworkTypeMonitor.getInstance(metrics.context).getNetworkType() == 1) {
                                errorInfo = ErrorInfo(3, 0)
                            } else {
                                // The nested cause picks 6 for an unknown host and 7 for a
                                // timeout; an HTTP source exception of type 1 gives 4, and
                                // anything else gives 8.
                                val networkCause = cause.cause
                                if (networkCause is UnknownHostException) {
                                    errorInfo = ErrorInfo(6, 0)
                                } else if (networkCause is SocketTimeoutException) {
                                    errorInfo = ErrorInfo(7, 0)
                                } else if (isHttpError && (cause as HttpSourceException).type == 1) {
                                    errorInfo = ErrorInfo(4, 0)
                                } else {
                                    errorInfo = ErrorInfo(8, 0)
                                }
                            }
                        } else {
                            errorInfo = ErrorInfo(
                                if (manifestError != 0) 10 else 11,
                                0
                            )
                        }
                    } else if (isRendererError != 0 && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                        // A renderer error with format support 0 or 1 gives 35, support 3 gives
                        // 15, and support 2 gives 23; other support values fall through to the
                        // cause checks below.
                        errorInfo = ErrorInfo(35, 0)
                    } else if (isRendererError != 0 && rendererFormatSupport == 3) {
                        errorInfo = ErrorInfo(15, 0)
                    } else if (isRendererError != 0 && rendererFormatSupport == 2) {
                        errorInfo = ErrorInfo(23, 0)
                    } else if (cause is DecoderInitException) {
                        // A decoder init failure takes its sub-code from its diagnostic string.
                        // Decoder errors keep their own error code, and out-of-memory shares code
                        // 14 with sub-code 0.
                        val subErrorCode =
                            MediaUtil.errorCodeFromDiagnostics(cause.diagnosticInfo)
                        errorInfo =
                            ErrorInfo(13, subErrorCode)
                    } else if (cause is CodecDecoderException) {
                        errorInfo = ErrorInfo(
                            14,
                            cause.errorCode
                        )
                    } else if (cause is OutOfMemoryError) {
                        errorInfo = ErrorInfo(
                            14,
                            0
                        )
                    } else if (cause is AudioInitException) {
                        // Audio failures keep the audio track state or their own error code as the
                        // sub-code.
                        errorInfo = ErrorInfo(
                            17,
                            cause.audioTrackState
                        )
                    } else if (cause is AudioWriteException) {
                        errorInfo = ErrorInfo(
                            18,
                            cause.errorCode
                        )
                    } else if (cause is MediaCodec.CryptoException) {
                        // The CryptoException's own error code serves both as the sub-code and as
                        // the input to the DRM category mapping, as in the DRM session branch
                        // above.
                        val cryptoErrorCode = cause.errorCode
                        when (MediaUtil.drmErrorCategory(cryptoErrorCode)) {
                            6002 -> drmErrorCode = 24
                            6003 -> drmErrorCode = 28
                            6004 -> drmErrorCode = 25
                            6005 -> drmErrorCode = 26
                            else -> {}
                        }
                        errorInfo = ErrorInfo(drmErrorCode, cryptoErrorCode)
                    } else {
                        // Any cause not matched above maps to (22, 0).
                        errorInfo = ErrorInfo(
                            22,
                            0
                        )
                    }
                }
                // The event time is measured from startTimeMs using the elapsedRealtime read at
                // the start of this block.
                metrics.playbackSession.reportPlaybackErrorEvent(
                    MetricsEvents.newPlaybackErrorEvent().setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs).setErrorCode(errorInfo.errorCode)
                        .setSubErrorCode(errorInfo.subErrorCode).setException(playerError).build()
                )
                metrics.hasReportedEvents = true
                metrics.pendingPlayerError = null
            }
            // On flag 2, a track type that is no longer selected has its current format cleared
            // and a null change reported. This happens only while at least one of video, audio or
            // text is still selected.
            if (flags.flags.get(2)) {
                val playerImpl = player as PlayerImpl
                playerImpl.verifyApplicationThread()
                val tracks = playerImpl.playbackInfo.trackSelectorResult.tracks
                val videoSelected = tracks.isTypeSelected(2)
                val audioSelected = tracks.isTypeSelected(1)
                val textSelected = tracks.isTypeSelected(3)
                if (videoSelected || audioSelected || textSelected) {
                    if (!videoSelected && !MediaUtil.areEqual(
                            metrics.currentVideoFormat,
                            null
                        )
                    ) {
                        val first = if (metrics.currentVideoFormat == null) 1 else 0
                        metrics.currentVideoFormat = null
                        // reportTrackChange takes the track kind first: 1 on the video path, 0 on
                        // the audio path and 2 on the text path, here and in the pending-format
                        // steps below.
                        metrics.reportTrackChange(
                            1,
                            elapsedRealtime,
                            null,
                            first
                        )
                    }
                    if (!audioSelected && !MediaUtil.areEqual(
                            metrics.currentAudioFormat,
                            null
                        )
                    ) {
                        val first = if (metrics.currentAudioFormat == null) 1 else 0
                        metrics.currentAudioFormat = null
                        metrics.reportTrackChange(
                            0,
                            elapsedRealtime,
                            null,
                            first
                        )
                    }
                    if (!textSelected && !MediaUtil.areEqual(
                            metrics.currentTextFormat,
                            null
                        )
                    ) {
                        val first = if (metrics.currentTextFormat == null) 1 else 0
                        metrics.currentTextFormat = null
                        metrics.reportTrackChange(
                            2,
                            elapsedRealtime,
                            null,
                            first
                        )
                    }
                }
            }
            // A pending video format is reported only once its height is known; a format with
            // height -1 stays pending for a later batch.
            if (metrics.canReportPendingFormat(
                    metrics.pendingVideoFormat
                )
            ) {
                val format = metrics.pendingVideoFormat.format as Format
                if (format.height != -1) {
                    if (!MediaUtil.areEqual(
                            metrics.currentVideoFormat,
                            format
                        )
                    ) {
                        val first = if (metrics.currentVideoFormat == null) 1 else 0
                        metrics.currentVideoFormat = format
                        metrics.reportTrackChange(1, elapsedRealtime, format, first)
                    }
                    // The pending slot is cleared even when the format equals the current one, so
                    // an unchanged format is dropped without a report.
                    metrics.pendingVideoFormat = null
                }
            }
            // Pending audio and text formats have no height condition: once reportable, they are
            // compared, reported if changed, and cleared.
            if (metrics.canReportPendingFormat(metrics.pendingAudioFormat)) {
                val format = metrics.pendingAudioFormat.format as Format
                if (!MediaUtil.areEqual(
                        metrics.currentAudioFormat,
                        format
                    )
                ) {
                    val first = if (metrics.currentAudioFormat == null) 1 else 0
                    metrics.currentAudioFormat = format
                    metrics.reportTrackChange(
                        0,
                        elapsedRealtime,
                        format,
                        first
                    )
                }
                metrics.pendingAudioFormat = null
            }
            if (metrics.canReportPendingFormat(metrics.pendingTextFormat)
            ) {
                val format = metrics.pendingTextFormat.format as Format
                if (!MediaUtil.areEqual(
                        metrics.currentTextFormat,
                        format
                    )
                ) {
                    val first = if (metrics.currentTextFormat == null) 1 else 0
                    metrics.currentTextFormat = format
                    metrics.reportTrackChange(
                        2,
                        elapsedRealtime,
                        format,
                        first
                    )
                }
                metrics.pendingTextFormat = null
            }
            val networkType: Int
            // Maps the monitor's network type to the value reported to the playback session; types
            // 6 and 8, and any unlisted type, report 1. Example: monitor type 9 reports 8.
            when (NetworkTypeMonitor.getInstance(metrics.context).getNetworkType()) {
                0 -> networkType = 0
                1 -> networkType = 9
                2 -> networkType = 2
                3 -> networkType = 4
                4 -> networkType = 5
                5 -> networkType = 6
                7 -> networkType = 3
                9 -> networkType = 8
                10 -> networkType = 7
                else -> networkType = 1
            }
            // A network event is sent only when the mapped type changes, so repeated batches on
            // the same network report nothing.
            if (networkType != metrics.currentNetworkType) {
                metrics.currentNetworkType = networkType
                metrics.playbackSession.reportNetworkEvent(
                    MetricsEvents.newNetworkEvent().setNetworkType(networkType)
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs).build()
                )
            }
            // From here on, player must be a PlayerImpl; this cast runs on every non-empty batch,
            // not only when flag 2 is set.
            val playerImpl = player as PlayerImpl
            // isSeeking is cleared whenever the player's state is not 2.
            if (playerImpl.playbackState != 2) {
                metrics.isSeeking = false
            }
            playerImpl.verifyApplicationThread()
            // The fatal-error flag is set only when the player holds an error and flag 10 is
            // present. It is cleared once the player has no error, and is otherwise left as it
            // was.
            if (playerImpl.playbackInfo.playbackError == null) {
                metrics.hasFatalError = false
            } else if (flags.flags.get(10)) {
                metrics.hasFatalError = true
            }
            // The reported state is chosen in priority order: seeking gives 5, a fatal error 13,
            // and player state 4 gives 11; then come the player-state 2 and 3 cases, then the
            // rest. Example: player state 3 with playWhenReady true gives 3, or 9 when a
            // suppression reason is set.
            val playerState = playerImpl.playbackState
            val state: Int
            if (metrics.isSeeking) {
                state = 5
            } else if (metrics.hasFatalError) {
                state = 13
            } else if (playerState == 4) {
                state = 11
            } else if (playerState == 2) {
                val current = metrics.currentPlaybackState
                // In player state 2, the reported state is 2 while the current state is 0, 2 or
                // 12. Otherwise it is 7 when not playing, 10 when playback is suppressed, and 6 in
                // the remaining case.
                if (current != 0 && current != 2 && current != 12) {
                    if (!playerImpl.playWhenReady) {
                        state = 7
                    } else {
                        playerImpl.verifyApplicationThread()
                        state = if (playerImpl.playbackInfo.suppressionReason != 0) 10 else 6
                    }
                } else {
                    state = 2
                }
            } else if (playerState == 3) {
                if (!playerImpl.playWhenReady) {
                    state = 4
                } else {
                    playerImpl.verifyApplicationThread()
                    state = if (playerImpl.playbackInfo.suppressionReason != 0) 9 else 3
                }
            } else if (playerState != 1 || metrics.currentPlaybackState == 0) {
                state = metrics.currentPlaybackState
            } else {
                state = 12
            }
            // A state event is sent only on a change, and the new state is stored before it is
            // reported.
            if (metrics.currentPlaybackState != state) {
                metrics.currentPlaybackState = state
                metrics.hasReportedEvents = true
                metrics.playbackSession.reportPlaybackStateEvent(
                    MetricsEvents.newPlaybackStateEvent().setState(metrics.currentPlaybackState).setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs).build()
                )
            }
            // Flag 1028 ends all sessions. The current session is cleared first, then every
            // session is removed, and created ones are reported finished when a listener exists.
            if (flags.flags.get(
                    1028
                )
            ) {
                val sessionManager = metrics.sessionManager
                val eventTime = events.get(1028) as EventTime
                synchronized(sessionManager) {
                    val currentId = sessionManager.currentSessionId
                    if (currentId != null) {
                        // The cast throws if currentSessionId names no entry in sessions.
                        val session = sessionManager.sessions.get(currentId) as SessionDescriptor
                        sessionManager.clearCurrentSession(session)
                    }
                    val iterator = sessionManager.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as SessionDescriptor
                        iterator.remove()
                        if (session.isCreated) {
                            val sessionListener = sessionManager.listener
                            if (sessionListener != null) {
                                val sessionId = session.sessionId
                                (sessionListener as MetricsListener).onSessionFinished(eventTime, sessionId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the format of a load as the pending format for its track type, tied to the session of
     * its media period; onIterationFinished later reports it. Loads whose event time has no media
     * period are ignored.
     */
    override fun invoke(listener: Any?) {
        val metrics = (listener as AnalyticsListener) as MetricsListener
        val eventTime = primary as EventTime
        if (eventTime.mediaPeriodId != null) {
            val loadData = secondary as LoadData
            // trackFormat must be non-null at this point, or the assertion throws.
            val format = loadData.trackFormat!!
            val periodId = eventTime.mediaPeriodId!!
            val timeline = eventTime.timeline
            val sessionId = metrics.sessionManager.getSessionForMediaPeriodId(timeline, periodId)
            val pending = PendingFormat(
                format,
                sessionId,
                false
            )
            val trackType = loadData.trackType
            // Track types 0 and 2 fill the video slot, 1 the audio slot and 3 the text slot; any
            // other type is dropped after the session lookup.
            if (trackType != 0) {
                if (trackType == 1) {
                    metrics.pendingAudioFormat = pending
                    return
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return
                    }
                    metrics.pendingTextFormat = pending
                    return
                }
            }
            metrics.pendingVideoFormat = pending
        }
    }

    /**
     * Builds a primitive from the key's material and the option value held in secondary; a
     * GeneralSecurityException from the builder propagates to the caller.
     */
    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(
        key: KeyHandle
    ): Any? {
        val builder = primary as PrimitiveBuilder
        return builder.build(
            key.material(),
            (secondary as KeyOptions).value()
        )
    }

    /**
     * Starts the automatic logger once while AutoLogger.isStarted stays true. It requires settings
     * with g set and a true result from G_2.g.a(), and it starts by running an AppIdTask for the
     * app id on the executor from p_2.d(). Each stage is wrapped so that a throwable goes to
     * CrashShield instead of escaping.
     */
    fun startIfEnabled() {
        val appId = secondary as String?
        if (!CrashShield.isObjectCrashing(AutoLogger::class.java)) {
            val settings = primary as t_2?
            try {
                var enabled = false
                // Null settings count as not enabled.
                val shouldLog = if (settings != null && settings.g) 1 else 0
                val sdk = com.facebook.p_2.a
                val userSettings = com.facebook.G_2.a
                // A throwable from the G_2 calls is routed to CrashShield and leaves enabled
                // false.
                if (!CrashShield.isObjectCrashing(com.facebook.G_2::class.java)) {
                    try {
                        com.facebook.G_2.a.e()
                        enabled =
                            com.facebook.G_2.g.a()
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(com.facebook.G_2::class.java, th)
                    }
                }
                if (shouldLog != 0 && enabled) {
                    val logger = AutoLogger.INSTANCE
                    if (CrashShield.isObjectCrashing(logger)) {
                        return
                    }
                    try {
                        if (AutoLogger.isStarted) {
                            return
                        }
                        // isStarted is set before the task is queued, so a later call returns at
                        // the check above.
                        AutoLogger.isStarted = true
                        com.facebook.p_2.d().execute(AppIdTask(appId, 1))
                        return
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(logger, th)
                        return
                    }
                }
                return
            } catch (th: Throwable) {
                CrashShield.handleThrowable(AutoLogger::class.java, th)
            }
        }
    }

    /**
     * On a successful acknowledgement (response code 0) for a user not yet marked premium, this
     * logs the purchase event and stores the premium flag. It then turns off open ads, sends price
     * details for the matching product, starts HomeActivity and finishes the activities of the
     * current affinity.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            val fragment = primary as PremiumSaleFragment
            // A user who is already premium is granted nothing again.
            if (!fragment.requireContext().getSharedPreferences("app_shared_preference", 0)
                .getBoolean("prefs_premium_key", false)) {
                Log.e("TAG", "logPremiumAction: ".plus("buy_premium_popup_sale_home"))
                val analytics = AnalyticsHelper.firebaseAnalytics
                val params = AnalyticsHelper.params
                analytics.logEvent("buy_premium_popup_sale_home", params)
                val sharedPreferences =
                    fragment.requireContext()
                        .getSharedPreferences("app_shared_preference", 0)
                val editor = sharedPreferences.edit()
                // apply writes asynchronously, but the new value is already visible to later reads
                // from these preferences in this process.
                editor.putBoolean("prefs_premium_key", true)
                editor.apply()
                val context = fragment.requireContext()
                // The is_enable_ads flag in the Ads_Open preferences is set to false together with
                // the premium grant.
                context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply()
                val purchase = secondary as Purchase
                // Price tracking is wrapped so that any failure is passed to appevents.j.e and
                // does not stop the navigation below.
                try {
                    var match: Any? = null
                    val iterator = fragment.viewModel.productDetailsList.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        // A product matches when its id equals the purchase's first product id; a
                        // purchase with no products matches nothing.
                        if ((candidate as ProductDetails).productId == purchase.products.firstOrNull()) {
                            match = candidate
                            break
                        }
                    }
                    val details = match as ProductDetails?
                    if (details != null) {
                        // The offer for the fragment's basePlanId is preferred, with the first
                        // offer as fallback; products without subscription offers send nothing.
                        var offer = details.subscriptionOfferDetails?.let { list ->
                            list.firstOrNull { it.basePlanId == fragment.basePlanId }
                        }
                        if (offer == null) {
                            offer = details.subscriptionOfferDetails?.let { list -> list.firstOrNull() }
                        }
                        if (offer != null) {
                            val pricingPhases = offer.pricingPhases
                            if (pricingPhases != null) {
                                val pricingPhaseList = pricingPhases.pricingPhaseList
                                if (pricingPhaseList != null) {
                                    // The last pricing phase supplies the price and currency, so
                                    // earlier phases in the list are ignored.
                                    val pricingPhase = pricingPhaseList.lastOrNull()
                                    if (pricingPhase != null) {
                                        val priceAmountMicros = pricingPhase.priceAmountMicros
                                        val priceCurrencyCode = pricingPhase.priceCurrencyCode
                                        val productId = details.productId
                                        // A missing order id is sent as an empty string.
                                        val orderId = purchase.orderId ?: ""
                                        val signature = purchase.signature
                                        val purchaseToken = purchase.purchaseToken
                                        AnalyticsHelper.trackPremiumByAdjust(
                                            priceAmountMicros,
                                            priceCurrencyCode,
                                            productId,
                                            orderId,
                                            signature,
                                            purchaseToken,
                                            purchase.purchaseTime
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    com.facebook.appevents.j.e(e)
                }
                // Three launch flags are added, and finishAffinity is called after the start, so
                // the current affinity's activities are finished once HomeActivity has been
                // started.
                val intent = Intent(fragment.requireContext(), HomeActivity::class.java)
                intent.addFlags(268435456)
                intent.addFlags(32768)
                intent.addFlags(67108864)
                fragment.startActivity(intent)
                fragment.requireActivity().finishAffinity()
            }
        }
    }

    /**
     * Starts the Intent in secondary from the Activity in primary once the ad closes.
     */
    override fun onAdClosed() {
        (primary as Activity).startActivity(secondary as Intent?)
    }

    /**
     * Id 20 forwards the completion source in secondary and the finished task to wx2.a; any other
     * id hands the Intent in secondary to g_2.a and ignores the task.
     */
    override fun onComplete(task: Task<Any?>) {
        when (id) {
            20 -> {
                (primary as wx2).a(secondary as TaskCompletionSource<*>?, task)
                return
            }

            else -> {
                (primary as com.google.firebase.messaging.g_2).a(secondary as Intent?)
                return
            }
        }
    }

    /**
     * After initialisation succeeds, this creates an app-open ad for the id string in secondary,
     * stores it on the adapter, registers the adapter as its listener and starts loading. The
     * listener is set before loadAd, so load callbacks reach the adapter.
     */
    override fun onInitializeSuccess() {
        val adapter = primary as com.google.ads.mediation.applovin.n_2
        val appOpenAd = MaxAppOpenAd(secondary as String?)
        adapter.c = appOpenAd
        appOpenAd.setListener(adapter)
        val current = adapter.c
        if (current != null) {
            current.loadAd()
        }
    }

    /**
     * Tells HomeActivity whether the offer id in secondary is available. With response code 0 and
     * a non-empty list, the result is the check below; a failed query or an empty list passes
     * true.
     */
    override fun onProductDetailsResponse(result: BillingResult, productDetailsResult: QueryProductDetailsResult) {
        val productDetailsList = productDetailsResult.productDetailsList
        val available: Boolean
        if (result.responseCode == 0 && !productDetailsList.isEmpty()) {
            // true when any product carries the offer with the wanted id
            available = productDetailsList.any { details ->
                val offers = details.subscriptionOfferDetails
                offers != null && offers.any { it.offerId == secondary as String? }
            }
        } else {
            available = true
        }
        (primary as HomeActivity).handleOfferResult(available)
    }

    /**
     * Id 7 opens a connection for the URL in secondary through the opener's factory and returns
     * it, so an IOException from opening propagates. Any other id wraps the response info in
     * secondary, delivers onResponseStarted to the task's callback, and returns null.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        when (id) {
            7 -> return (primary as UrlOpener).factory.openConnection(secondary as URL?)
            else -> {
                val info = secondary as UrlResponseInfo?
                val task = primary as ResponseStartedTask
                val wrapped = ResponseInfoAdapter.wrap(info)
                task.callback.onResponseStarted(task.request, wrapped)
                return null
            }
        }
    }

    /**
     * Reads one chunk of the response body into the buffer in secondary. A read that is not -1
     * queues onReadCompleted. End of stream closes the channel and, only when the request moves
     * from state 5 to 7, fires the disconnect and onSucceeded.
     */
    @Throws(IOException::class)
    override fun run() {
        val request = primary as UrlRequestImpl
        val channel = request.responseChannel
        val buffer = secondary as ByteBuffer?
        val read: Int
        if (channel != null) {
            // readCount counts each read attempt made on an open channel.
            request.readCount++
            read = channel.read(buffer)
        } else {
            // A missing channel is treated as end of stream.
            read = -1
        }
        val invoker = request.callbackInvoker
        if (read != -1) {
            val info = request.responseInfo
            invoker.runCallback(CallbackRunnable(invoker, info, buffer, 5), "onReadCompleted")
        } else {
            val openChannel = request.responseChannel
            if (openChannel != null) {
                openChannel.close()
            }
            // compareAndSet lets only one caller move the state from 5 to 7, so disconnect and
            // onSucceeded fire at most once even if end of stream is seen twice.
            if (request.state.compareAndSet(5, 7)) {
                request.runOnExecutor(RequestRunnable(request, 2), "fireDisconnect")
                val info = request.responseInfo
                invoker.runTerminalCallback(TerminalCallbackRunnable(invoker, info, 1), "onSucceeded")
            }
        }
    }

    /**
     * Task continuations chosen by id: 12 starts a fetch, 13 records the fetch outcome, 14 runs
     * one realtime connection attempt, and any other id removes a key from the messaging map. Id
     * 13 and the default branch return the incoming task itself.
     */
    override fun then(task: Task<Any?>): Any? {
        when (id) {
            12 -> {
                val headers = secondary as HashMap<String, String>?
                val fetchTask =
                    (primary as FetchHandler)
                        .fetchIfCacheExpired(task, 0L, headers)
                // The 0L argument and the headers in secondary go to fetchIfCacheExpired, and its
                // task is returned for chaining.
                return fetchTask
            }

            13 -> {
                val handler = primary as FetchHandler
                val fetchTime = secondary as Date?
                if (task.isSuccessful) {
                    val metadata = handler.metadata
                    synchronized(metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime!!.time).apply()
                    }
                } else {
                    val exception: Exception? = task.exception
                    if (exception != null) {
                        if (exception is FetchThrottledException) {
                            val metadata = handler.metadata
                            synchronized(metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = handler.metadata
                            synchronized(metadata.lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }

            14 -> return connectRealtime(task)
            else -> {
                // The removal holds the messaging object's lock; the key may be null, and the same
                // task is returned so later continuations still see its result.
                val messaging = primary as com.google.firebase.messaging.h_2
                val key = secondary as String?
                synchronized(messaging) {
                    (messaging.b as SimpleMap<Any?, Any?>).remove(key)
                    return task
                }
            }
        }
    }

    /**
     * Runs one realtime connection attempt on the connection task in secondary and always ends by
     * scheduling a retry or reporting an error. It returns an already completed task with a null
     * result in either case. A failed connection task becomes an IOException that is only logged.
     */
    private fun connectRealtime(task: Task<Any?>): Any? {
        val client = primary as RealtimeClient
        val connectionTask = secondary as Task<*>
        var retryable = true
        var statusCode: Int? = null
        var connection: HttpURLConnection? = null
        try {
            // Throwing here leaves statusCode null, so the finally block records a failure and
            // schedules a retry.
            if (!connectionTask.isSuccessful) {
                val exception = connectionTask.exception
                throw IOException(exception)
            }
            // isConnectionRunning is set and cleared under the client's lock, and the finally
            // block always clears it.
            synchronized(client) {
                client.isConnectionRunning = true
            }
            connection = connectionTask.result as HttpURLConnection
            val responseCode = connection.responseCode
            statusCode = responseCode
            // Status 200 resets retriesRemaining to 8 and clears the backoff before the stream is
            // opened and listened to.
            if (responseCode == 200) {
                synchronized(client) {
                    client.retriesRemaining = 8
                }
                client.metadata.setBackoff(0, ConfigMetadata.NO_BACKOFF)
                client.openStream(connection).listen()
            }
        } catch (e: IOException) {
            Log.d(
                "FirebaseRemoteConfig",
                "Exception connecting to real-time RC backend. Retrying the connection...",
                e
            )
        } finally {
            // closeConnection runs even when connection is still null, as after a failed
            // connection task.
            RealtimeClient.closeConnection(connection)
            synchronized(client) {
                client.isConnectionRunning = false
            }
            // retryable becomes false only for a status that isRetryableStatus rejects; an attempt
            // with no status at all stays retryable. Example: an IOException before any response
            // keeps statusCode null and retries.
            if (statusCode != null && !RealtimeClient.isRetryableStatus(statusCode)) {
                retryable = false
            }
            // Each retryable outcome, including an exception with no status, is recorded as a
            // failed connection at the current time.
            if (retryable) {
                val failedAt = Date(System.currentTimeMillis())
                client.recordFailedConnection(failedAt)
            }
            // A non-retryable status other than 200 ends in reportConnectionError, which gets the
            // status and detail. Every other case retries once backoff ends.
            if (!retryable && statusCode != 200) {
                // statusCode is non-null on this path, because retryable can only become false
                // after a status was read.
                val message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    statusCode
                )
                // Status 403 reports the text read from the connection's error stream, and any
                // other status reports the formatted message; connection is non-null here because
                // a status was read from it.
                val detail = if (statusCode == 403) RealtimeClient.readErrorStream(connection!!.errorStream) else message
                client.reportConnectionError(ServerException(statusCode!!, detail, 0))
            } else {
                // Reached for every retryable outcome and also for a non-retryable 200.
                client.retryWhenBackoffEnds()
            }
        }
        // The outcome reaches the client through the calls above, not through this result.
        return Tasks.forResult(null)
    }

}
