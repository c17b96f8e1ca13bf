/*
 * Packs a numeric kind and two untyped values into one Runnable so that many unrelated deferred
 * callbacks can share a class. The constructors only store the three values, and nothing happens
 * until run is called. run then switches on kind, casts receiver and argument to the types that
 * branch expects, and performs one action. These actions include player state updates, analytics
 * events, ad setup, dialog dismissal, indexing timers and event retry bookkeeping. Several
 * branches guard their body with CrashShieldTracker: they skip the body when the owning class is
 * already tracked and report any Throwable it throws.
 */
package app.task

import app.ads.AdConfig
import ads_mobile_sdk.i03
import ads_mobile_sdk.qh2
import analytics.AnalyticsEvent
import anim.EndActionTask
import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.SQLException
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.TextView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import audio.AudioTrackRenderer
import audio.DispatchRunnable
import audio.PlayerListener
import audio.TaskUpdate
import billing.CompletionHandler
import billing.ProductBilling
import billing.ProductType
import billing.PurchaseResult
import app.ui.dialog.MultiCallback
import com.zenlavo.ads.AppOpenManager
import com.facebook.internal.I_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import app.config.RemoteConfig
import crashshield.CrashShieldTracker
import android.app.Dialog as AppDialog
import drm.DrmSessionRequest
import events.ProcessedEvents
import exercise.ExerciseAdapter
import extractor.SeekableMedia
import extractor.UnseekableMedia
import focus.FocusHelper
import androidx.core.content.res.ResourcesCompat.FontCallback as FontLoader
import hooks.EndCallback
import indexing.EventLogger
import indexing.SearchIndexer
import logging.LogTags
import media.FrameSize
import net.RedirectObserver
import net.RedirectResponse
import net.RequestObserver
import org.chromium.net.RequestFinishedInfo
import player.MediaSourceEntry
import player.PlaybackFailureException
import player.PlaybackInfoUpdate
import player.PlaybackState
import player.PlayerCore
import player.PlaylistMediaTimeline
import player.TargetMessage
import player.VideoSizeEvent
import priority.SendPriority
import results.ResultHolder
import runtime.EventTransport
import runtime.RuntimeRegistry
import source.MediaSourceState
import transport.ErrorRunnable
import transport.TransportSender
import util.Diagnostics
import workout.ExerciseObserver
import java.util.Arrays
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred callbacks, selected by [kind], on [receiver] with [argument].
 */
class TaskRunner : Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 each have their own branch, and any other
     * value, negative ones included, falls to the final else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Receiver and argument carry no fixed type, and their meaning depends on kind. Either may be
     * null only where the branch allows it, as in kind 9, where a null argument simply does
     * nothing.
     */
    @JvmField
    val receiver: Any?
    @JvmField
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Builds a kind 9 task that later dismisses the dialog if the context is still a live
     * Activity. The dialog goes in receiver and the context in argument.
     */
    constructor(context: Context, dialog: AppDialog) : this(9, dialog, context)

    /**
     * Each branch casts receiver and argument to the types it expects, so a mismatched pair throws
     * ClassCastException when the task runs, not when it is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            0 -> {
                // Handler.createAsync exists only from API 28 and posts asynchronous messages that
                // are not held behind sync barriers. Older versions fall back to an ordinary
                // main-looper handler.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0 to 999, so the ContextTask runs between 5000 and 5999 ms
                // later. For example, a draw of 250 delays it by 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTask(this.argument as Context, 0), (delay + 5000).toLong())
            }
            1 -> {
                // Scales the text back to full size over 300 ms, and the overshoot interpolator
                // lets the scale pass 1.0 briefly before settling.
                val animator: ViewPropertyAnimator = (this.receiver as TextView).animate().scaleX(1.0f).scaleY(1.0f)
                    .setDuration(300L).setInterpolator(OvershootInterpolator())
                // The wrapped callback fires only once the animation ends, through an
                // EndActionTask of kind 0.
                animator.withEndAction(EndActionTask(this.argument as EndCallback, 0)).start()
            }
            2 -> {
                val sender = this.receiver as TransportSender
                try {
                    val transport = sender.transport
                    val priority = SendPriority.HIGHEST
                    if (transport is EventTransport) {
                        // The context handed to the uploader is the transport's context with its
                        // priority set to HIGHEST, not the transport's own unchanged context.
                        val context = transport.transportContext.withPriority(priority)
                        RuntimeRegistry.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = LogTags.tagFor("ForcedSender")
                        // The warning is written only when the tag is loggable at level 5, the
                        // Log.WARN level.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (exc: SQLException) {
                    // Database errors are ignored; the latch is released regardless.
                }
                (this.argument as CountDownLatch).countDown()
            }
            3 -> {
                // Acknowledgements are subtracted per update, and only the update that brings
                // pendingOperationAcks to 0 applies its playbackInfo. Earlier updates only record
                // a pending discontinuity. For example, with 3 pending acks, an update carrying 2
                // leaves 1 and is not applied.
                val player = this.receiver as PlayerCore
                val update = this.argument as PlaybackInfoUpdate
                player.pendingOperationAcks -= update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val timeline = (update.playbackInfo as PlaybackState).timeline
                    // Going from a non-empty timeline to an empty one invalidates the masked
                    // position, so the window index is reset to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // Each child timeline belongs to the media source at the same index.
                        // checkState fails when the counts differ, before any entry is updated.
                        val timelines = Arrays.asList(*(timeline as PlaylistMediaTimeline).childTimelines)
                        Diagnostics.checkState(timelines.size == player.mediaSources.size)
                        for (i in timelines.indices) {
                            (player.mediaSources[i] as MediaSourceEntry).timeline = timelines[i]
                        }
                    }
                    // -9223372036854775807L marks an unset position.
                    var discontinuityPositionUs = -9223372036854775807L
                    var positionDiscontinuity = true
                    // A pending discontinuity is dropped when the period is unchanged and the
                    // discontinuity starts exactly at the current position, because playback did
                    // not actually jump.
                    if (player.pendingDiscontinuity) {
                        val newInfo = update.playbackInfo as PlaybackState
                        if (newInfo.periodId == player.playbackInfo.periodId &&
                            newInfo.discontinuityStartUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For content periods the start is turned into a window position by
                            // adding the period's offset in its window. For example, a start of
                            // 2000000 us plus an offset of 500000 us gives 2500000 us. Ad periods
                            // and empty timelines keep the raw start.
                            if (!timeline.isEmpty() && !newInfo.periodId.isAd()) {
                                val period = player.period
                                timeline.getPeriodByUid(newInfo.periodId.periodUid, period)
                                discontinuityPositionUs = newInfo.discontinuityStartUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = newInfo.discontinuityStartUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before updatePlaybackInfo so that a later update does
                    // not reuse this discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo as PlaybackState,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1
                    )
                }
            }
            4 -> {
                val message = this.argument as TargetMessage
                try {
                    // Synchronizes with the message's state before delivering it.
                    synchronized(message) {}
                    // markProcessed runs in finally, so the message is marked processed even when
                    // its target throws.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (exc: PlaybackFailureException) {
                    // A PlaybackFailureException is logged and then rethrown as an unchecked
                    // exception, so it surfaces on the running thread instead of being swallowed.
                    Diagnostics.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        exc
                    )
                    throw RuntimeException(exc)
                }
            }
            5 -> {
                // Kinds 5, 16 and 17 share one shape: they take the event time for the current
                // reading period and send an event with a fixed code, built from that time and the
                // argument.
                val analytics = (this.receiver as PlayerListener).listener.player.analytics
                val eventTime = analytics.currentReadingEventTime()
                analytics.sendEvent(eventTime, 1012, AnalyticsEvent(eventTime, this.argument as String, 18))
            }
            6 -> {
                // The dispatch is dropped without notice when the dispatcher has no handler.
                val dispatcher = ((this.receiver as ResultHolder).value as AudioTrackRenderer).eventDispatcher
                val handler = dispatcher.handler
                if (handler != null) {
                    handler.post(DispatchRunnable(dispatcher, this.argument as TaskUpdate, 1))
                }
            }
            7 -> LevelPlayNativeAd.e(this.receiver as LevelPlayNativeAd, this.argument as IronSourceError)
            8 -> {
                val request = this.receiver as DrmSessionRequest
                val manager = request.manager
                // A session is acquired only while the manager is still prepared and the request
                // has not been released; otherwise the task does nothing.
                if (manager.prepareCount != 0 && !request.isReleased) {
                    // checkNotNull throws IllegalStateException when a prepared manager has no
                    // playback looper.
                    val looper = checkNotNull(manager.playbackLooper)
                    request.session = manager.acquireSession(
                        looper,
                        request.eventDispatcher,
                        this.argument as androidx.media3.common.Format,
                        false
                    )
                    // The request is added to preacquiredReferences only after its session has
                    // been assigned.
                    manager.preacquiredReferences.add(request)
                }
            }
            9 -> {
                // Non-Activity contexts, including null, are ignored. A finishing or destroyed
                // Activity is skipped, so dismiss is never called on a window that is going away.
                val context = this.argument as Context?
                if (context is Activity) {
                    if (!context.isFinishing && !context.isDestroyed) {
                        val dialog = this.receiver as AppDialog
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                }
            }
            10 -> {
                // One AppOpenManager is registered both for activity lifecycle callbacks and for
                // the process lifecycle, then stored on the config whether or not ads are shown.
                val config = this.receiver as AdConfig
                val application = this.argument as Application
                val manager = AppOpenManager()
                manager.application = application
                application.registerActivityLifecycleCallbacks(manager)
                androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
                config.appOpenManager = manager
                // The ad is loaded only when the remote flag is true, while the registration above
                // happens either way.
                if (RemoteConfig.getInstance().getBoolean("is_show_open_ads")) {
                    manager.loadAd()
                }
            }
            11 -> {
                // Logs the load error, then ends the loading placeholder by changing the shimmer's
                // visibility and stopping its animation.
                Log.e("NativeAdsUtil", "native load failure " + (this.receiver as LoadAdError))
                val shimmer = this.argument as ShimmerFrameLayout
                shimmer.visibility = 8
                shimmer.stopShimmer()
            }
            12 -> (this.receiver as FontLoader).onFontRetrieved(this.argument as Typeface)
            13 -> {
                val source = this.receiver as MediaSourceState
                val seekMap = this.argument as SeekableMedia
                var unbounded = false
                // When icyHeaders are present, the stored seek map is replaced by one that cannot
                // seek. Even then, durationUs and the seekability passed to the listener still
                // come from the argument.
                source.seekMap = if (source.icyHeaders == null) seekMap else UnseekableMedia(-9223372036854775807L)
                source.durationUs = seekMap.durationUs
                // The stream counts as unbounded only when its length is unknown and the seek map
                // reports an unset duration. An unbounded stream sets isLive and dataType 7;
                // otherwise dataType is 1.
                if (!source.lengthKnown && seekMap.durationUs == -9223372036854775807L) {
                    unbounded = true
                }
                source.isLive = unbounded
                source.dataType = if (unbounded) 7 else 1
                // An already prepared source reports the refreshed info to its listener, while a
                // source that is still preparing tries to finish preparation instead.
                if (source.prepared) {
                    source.sourceListener.onSourceInfoRefreshed(source.durationUs, seekMap.isSeekable, source.isLive)
                } else {
                    source.maybeFinishPrepare()
                }
            }
            14 -> com.mbridge.msdk.config.component.pipeline.a_2.c(
                this.receiver as com.mbridge.msdk.config.component.pipeline.a_2,
                this.argument as com.mbridge.msdk.config.component.base.b_2
            )
            15 -> {
                val player = (this.receiver as PlayerListener).listener.player
                val videoSize = this.argument as FrameSize
                // The size is stored before listeners are notified, so a listener that reads
                // player.videoSize sees the new value.
                player.videoSize = videoSize
                player.listeners.dispatch(25, VideoSizeEvent(videoSize))
            }
            16 -> {
                val analytics = (this.receiver as PlayerListener).listener.player.analytics
                val eventTime = analytics.currentReadingEventTime()
                analytics.sendEvent(eventTime, 1030, ErrorRunnable(eventTime, this.argument as Exception, 6))
            }
            17 -> {
                val analytics = (this.receiver as PlayerListener).listener.player.analytics
                val eventTime = analytics.currentReadingEventTime()
                analytics.sendEvent(eventTime, 1019, ErrorRunnable(eventTime, this.argument as String, 14))
            }
            18 -> (this.receiver as ExerciseObserver).onResult(this.argument as ExerciseAdapter)
            19 -> {
                val view = this.receiver as View
                val helper = this.argument as FocusHelper
                // Kinds 19, 22, 23, 24 and 27 follow the same pattern: the body is skipped once
                // the class is tracked, and any Throwable is reported against that class instead
                // of propagating.
                if (!CrashShieldTracker.isTracked(FocusHelper::class.java)) {
                    try {
                        // Only EditText views are passed to the helper, and other views are
                        // ignored.
                        if (view is EditText) {
                            helper.trackView(view)
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldTracker.report(FocusHelper::class.java, throwable)
                    }
                }
            }
            20 -> (this.receiver as WebViewCompat.WebViewStartUpCallback).onSuccess(this.argument as WebViewStartUpResult)
            21 -> {
                val processedEvents = this.argument as List<Nothing>
                val handle = this.receiver as Int?
                if (handle !in ProcessedEvents.excludedHandles
                    && handle in ProcessedEvents.retryHandles
                ) {
                    // Events are put back at the front of the pending list up to a cap. Starting
                    // from a retryCount of 0, five calls re-queue the events, and the sixth clears
                    // the list and resets the count to 0.
                    if (ProcessedEvents.retryCount >= 5) {
                        ProcessedEvents.getPendingEvents().clear()
                        ProcessedEvents.retryCount = 0
                    } else {
                        ProcessedEvents.getPendingEvents().addAll(0, processedEvents)
                        ProcessedEvents.retryCount += 1
                    }
                }
            }
            22 -> {
                val eventName = this.receiver as String
                val parameters = this.argument as Bundle
                if (!CrashShieldTracker.isTracked(EventLogger::class.java)) {
                    try {
                        val context = com.facebook.p_2.a()
                        com.facebook.appevents.k_2(context, null).d(parameters, eventName)
                    } catch (throwable: Throwable) {
                        CrashShieldTracker.report(EventLogger::class.java, throwable)
                    }
                }
            }
            23 -> {
                val indexer = this.receiver as SearchIndexer
                val indexingTask = this.argument as TimerTask
                if (!CrashShieldTracker.isTracked(SearchIndexer::class.java)) {
                    try {
                        try {
                            // Any running timer is cancelled and previousDigest cleared first, so
                            // the next tree is sent even if its hash matches the previous digest.
                            val timer = indexer.indexingTimer
                            if (timer != null) {
                                timer.cancel()
                            }
                            indexer.previousDigest = null
                            val timer2 = Timer()
                            // The task starts at once and repeats every 1000 ms. A TimerTask that
                            // was already scheduled or cancelled makes scheduleAtFixedRate throw
                            // IllegalStateException, which the inner catch logs.
                            timer2.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.indexingTimer = timer2
                        } catch (exc: Exception) {
                            Log.e(SearchIndexer.TAG, "Error scheduling indexing job", exc)
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldTracker.report(SearchIndexer::class.java, throwable)
                    }
                }
            }
            24 -> {
                val tree = this.receiver as String
                val indexer = this.argument as SearchIndexer
                if (!CrashShieldTracker.isTracked(SearchIndexer::class.java)) {
                    try {
                        // The tree is hashed as UTF-8 bytes, and a request is sent when the hash
                        // is null or differs from previousDigest. A tree whose hash equals
                        // previousDigest is skipped.
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        val hash = I_2.w("MD5", bytes)
                        val accessToken = com.bumptech.glide.c_2.j()
                        if (hash == null || hash != indexer.previousDigest) {
                            indexer.sendRequest(
                                android.support.v4.media.session.a_2.I(tree, accessToken, com.facebook.p_2.b()),
                                hash
                            )
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldTracker.report(SearchIndexer::class.java, throwable)
                    }
                }
            }
            25 -> {
                val observer = this.receiver as RequestObserver
                val finishedInfo = this.argument as RequestFinishedInfo
                try {
                    // Exceptions from the observer are logged and not rethrown, so one failing
                    // observer does not break the thread running the task. Errors are not caught
                    // here.
                    observer.onRequestFinished(finishedInfo)
                } catch (exc2: Exception) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", exc2)
                }
            }
            26 -> {
                val observer = this.receiver as RedirectObserver
                // The redirect location is read from the observer at run time. It is passed with
                // the response into a kind 4 MultiCallback, which runs under the label
                // onRedirectReceived.
                val newLocationUrl = observer.newLocationUrl
                val dispatcher = observer.dispatcher
                val responseInfo = this.argument as RedirectResponse
                dispatcher.execute(MultiCallback(dispatcher, responseInfo, newLocationUrl, 4), "onRedirectReceived")
            }
            27 -> {
                val listener = this.receiver as CompletionHandler
                val productType = this.argument as ProductType
                if (!CrashShieldTracker.isTracked(ProductBilling::class.java)) {
                    try {
                        // Completes the listener at once with the product type and two empty
                        // lists, without any purchase lookup.
                        listener.onComplete(PurchaseResult(productType, false, emptyList(), emptyList()))
                    } catch (throwable: Throwable) {
                        CrashShieldTracker.report(ProductBilling::class.java, throwable)
                    }
                }
            }
            28 -> {
                // The second object's a() is called in finally, so it runs after the runnable
                // whether or not the runnable throws.
                val runnable = this.receiver as Runnable
                val leaseOwner = this.argument as androidx.room.t_2
                try {
                    runnable.run()
                } finally {
                    leaseOwner.a()
                }
            }
            else -> (this.receiver as i03).b(this.argument as qh2)
        }
    }
}
