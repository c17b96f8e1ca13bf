/*
 * Holds one of several unrelated roles in a single object, with the constant `kind` choosing the
 * role and five untyped slots (items, source, prefix, separator, holder) whose meaning changes
 * with it. Constructors and factories fill those slots for a persisted topic-operation queue, font
 * requests, WebView start-up results, an AppLovin banner request, a subtitle cue tree and inflated
 * view bindings. Other members read the slots back by casting them, so a method only works on an
 * instance whose slots hold the types that method casts to. The video-directory getters,
 * trimOldFiles and buildFileGroups work together: the getters cache directory paths in the slots,
 * and trimming deletes surplus files while sparing paths that the cache registries still use.
 */
package app.ads

import ads.callback.CallbackRunner
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.webkit.StartUpLocation
import androidx.webkit.WebViewStartUpResult
import app.adapi.AdEventListener
import app.adapi.AdHandle
import app.admodel.LoadedAd
import app.arrays.ArrayUtils
import app.binding.DialogBinding
import app.captions.TimedSubtitle
import app.compare.SortComparator
import app.components.ComponentDependency
import app.components.FragmentCallback
import app.container.ComponentContainer
import app.cue.ImageCue
import app.cue.TextCueBuilder
import app.filegroup.FileGroup
import app.filegroup.FileGroupProvider
import app.files.CachePaths
import app.lottie.LottieLog
import app.preload.PreloadEntry
import app.preload.PreloadRegistry
import app.recaptcha.RecaptchaContinuation
import app.report.AppInfo
import app.report.DeviceInfo
import app.report.EventData
import app.report.FrameData
import app.report.LogData
import app.subtitle.AnnotationSpan
import app.subtitle.CueStyle
import app.subtitle.SubtitleTree
import app.tasks.DispatchRunnable
import app.workout.util.AppUtils
import app.videocache.VideoCacheRegistry
import app.view.ViewFinder
import app.viewbinding.RootBinding
import com.applovin.mediation.AppLovinUtils
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.valledex.gymworkout.ui.customview.FixedSizeImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.internal.firebase_auth_api.zzah
import com.google.android.gms.tasks.Task
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthRegistrar
import java.io.File
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface

/**
 * Implements many callback interfaces at once, but each override casts the slots to its own
 * expected types, so calling a method meant for another kind throws ClassCastException wherever a
 * non-null value has the wrong type.
 */
class MultiHolder : AdEventListener, WebViewStartUpResult, com.google.ads.mediation.applovin.e_2, FragmentCallback,
    FileGroupProvider, TimedSubtitle, RootBinding {

    companion object {
        /**
         * Used as the separator between entries of the persisted queue string.
         */
        private const val ACTION_DELIMITER = ","

        @JvmStatic
        fun fromPreferences(
            preferences: SharedPreferences?,
            executor: ScheduledThreadPoolExecutor?
        ): MultiHolder {
            // The constructor sets kind 4, an empty deque in items, the preferences in source and
            // the key "topic_operation_queue" in prefix; the lines below read those slots back.
            val queue = MultiHolder(preferences, executor)
            // Locks on the deque, so the clear-and-reload cannot interleave with other code that
            // synchronizes on the same deque.
            synchronized(queue.items as ArrayDeque<String>) {
                (queue.items as ArrayDeque<String>).clear()
                // Reads the saved queue string, or an empty string when the key is absent.
                val queueAsString =
                    (queue.source as SharedPreferences).getString(queue.prefix as String, "")
                // For example, the stored string "a,,b" splits into "a", "" and "b".
                if (!TextUtils.isEmpty(queueAsString) && queueAsString!!.contains(queue.separator as String)) {
                    val actions =
                        queueAsString.split(queue.separator as String)
                    if (actions.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    // Empty pieces, such as the middle one in "a,,b" or one left by a trailing
                    // comma, are skipped, so the deque ends up as [a, b] in stored order.
                    for (action in actions) {
                        if (!TextUtils.isEmpty(action)) {
                            (queue.items as ArrayDeque<String>).add(action)
                        }
                    }
                }
            }
            return queue
        }

        @JvmStatic
        fun collectCachedFilePaths(): HashSet<String> {
            // Gathers the directories that cache entries still point to, so trimOldFiles can avoid
            // deleting them; the HashSet drops paths that appear more than once.
            val cachedFilePaths = HashSet<String>()
            // Null registry values and entries with no cache are skipped; every other entry adds
            // both its primary and its secondary directory.
            for (entry in VideoCacheRegistry.entries.values as Collection<VideoCacheRegistry?>) {
                val provider = entry?.cache
                if (provider != null) {
                    cachedFilePaths.add(
                        CachePaths.primaryDir(provider.rw(), provider.vt())
                            .absolutePath
                    )
                    cachedFilePaths.add(
                        CachePaths.secondaryDir(provider.rw(), provider.vt())
                            .absolutePath
                    )
                }
            }
            // The preload registry adds paths in the same way, so one set covers both registries.
            for (entry in PreloadRegistry.entries.values as Collection<PreloadEntry?>) {
                val provider = entry?.cache
                if (provider != null) {
                    cachedFilePaths.add(
                        CachePaths.primaryDir(provider.rw(), provider.vt())
                            .absolutePath
                    )
                    cachedFilePaths.add(
                        CachePaths.secondaryDir(provider.rw(), provider.vt())
                            .absolutePath
                    )
                }
            }
            return cachedFilePaths
        }

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): MultiHolder {
            // The layout is inflated with no parent and is not attached, so the returned root has
            // no parent yet.
            val root = inflater.inflate(2131492968, null, false)
            // viewId always holds the id of the lookup being tried, so when a lookup returns null,
            // the exception below names exactly that missing view.
            var viewId = 2131297435
            var callToAction: TextView? = ViewFinder.findChildViewById(2131297435, root) as TextView?
            if (callToAction != null) {
                viewId = 2131297539
                var headline: TextView? = ViewFinder.findChildViewById(2131297539, root) as TextView?
                if (headline != null) {
                    viewId = 2131297565
                    var mediaView: TextView? = ViewFinder.findChildViewById(2131297565, root) as TextView?
                    if (mediaView != null) {
                        viewId = 2131297632
                        var text: TextView? = ViewFinder.findChildViewById(2131297632, root) as TextView?
                        if (text != null) {
                            // The general constructor stores root in source, callToAction in
                            // separator, headline in items, mediaView in prefix and text in
                            // holder; kind 13 tells getRoot to return source as a
                            // ConstraintLayout.
                            return MultiHolder(
                                root as ConstraintLayout,
                                callToAction,
                                headline,
                                mediaView,
                                text,
                                13
                            )
                        }
                    }
                }
            }
            // This point is reached only when a lookup failed, because the success path returns
            // early.
            val resourceName = root.resources.getResourceName(viewId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
            )
        }

        @JvmStatic
        fun inflateWithParent(inflater: LayoutInflater, parent: ViewGroup?): MultiHolder {
            // The parent only supplies layout parameters, because attachToRoot is false.
            val root = inflater.inflate(2131493062, parent, false)
            var viewId = 2131296749
            // The badge and the top container are required, so inflation fails without them, but
            // they are not stored in the returned holder.
            var badgeView: ImageView? = ViewFinder.findChildViewById(2131296749, root) as ImageView?
            if (badgeView != null) {
                viewId = 2131296768
                var callToAction: FixedSizeImageView? =
                    ViewFinder.findChildViewById(2131296768, root) as FixedSizeImageView?
                if (callToAction != null) {
                    viewId = 2131297437
                    var headline: TextView? = ViewFinder.findChildViewById(2131297437, root) as TextView?
                    if (headline != null) {
                        viewId = 2131297486
                        var mediaView: TextView? = ViewFinder.findChildViewById(2131297486, root) as TextView?
                        if (mediaView != null) {
                            viewId = 2131297600
                            var text: TextView? = ViewFinder.findChildViewById(2131297600, root) as TextView?
                            if (text != null) {
                                viewId = 2131297734
                                var top: ConstraintLayout? =
                                    ViewFinder.findChildViewById(2131297734, root) as ConstraintLayout?
                                if (top != null) {
                                    // Stored in the same slot order as inflateBinding, with kind
                                    // 15.
                                    return MultiHolder(
                                        root as ConstraintLayout,
                                        callToAction,
                                        headline,
                                        mediaView,
                                        text,
                                        15
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Names the first required view that was not found, in the order the lookups run.
            val resourceName = root.resources.getResourceName(viewId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
            )
        }
    }

    /**
     * Leaves every slot null; callers such as the event and frame builders fill the slots directly
     * before building.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 4 queue: holder keeps the executor and items holds the deque that fromPreferences
     * fills.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        this.kind = 4
        this.items = ArrayDeque<String>()
        this.source = preferences
        this.prefix = "topic_operation_queue"
        this.separator = ACTION_DELIMITER
        this.holder = executor
    }

    /**
     * Kind 5: holder gets the asset manager of the callback's view context, or null when the
     * callback is not a View, so asset lookups cannot work for a callback that is not a View.
     */
    constructor(callback: Drawable.Callback?) {
        this.kind = 5
        this.source = DialogBinding(5, false)
        this.separator = HashMap<Any?, Any?>()
        this.items = HashMap<Any?, Any?>()
        this.prefix = ".ttf"
        if (callback !is View) {
            LottieLog.log("LottieDrawable must be inside of a view for images to work.")
            this.holder = null
        } else {
            this.holder = callback.context.assets
        }
    }

    /**
     * Kind 3: onInitializeSuccess later reads the adapter from holder, the context from source,
     * the server bundle from separator, the AppLovin size from items and the AdMob size from
     * prefix.
     */
    constructor(
        adapter: com.google.ads.mediation.applovin.c_2?,
        context: Context?,
        obj: Bundle?,
        sdkSize: AppLovinAdSize?,
        adMobSize: AdSize?
    ) {
        this.kind = 3
        this.holder = adapter
        this.source = context
        this.separator = obj
        this.items = sdkSize
        this.prefix = adMobSize
    }

    /**
     * The caller chooses kind. The binding factories rely on the slot order source, separator,
     * items, prefix, holder, and so does createComponent.
     */
    constructor(
        tabs: Any?,
        icons: Any?,
        overflowAdapter: Any?,
        context: Any?,
        sources: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.source = tabs
        this.separator = icons
        this.items = overflowAdapter
        this.prefix = context
        this.holder = sources
    }

    /**
     * Kind 1 font request: holder gets an identifier built from authority, package and query; for
     * example "auth", "pkg" and a null query give "auth-pkg-null".
     */
    constructor(
        providerAuthority: String,
        providerPackage: String,
        query: String?,
        certificates: List<List<ByteArray>>
    ) {
        this.kind = 1
        this.prefix = providerAuthority
        this.source = providerPackage
        this.separator = query
        this.items = certificates
        this.holder = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * Kind 2: the two lists are each stored twice, so source and items hold the first list, and
     * separator and prefix hold the second; the start-up-location getters read source and
     * separator.
     */
    constructor(
        onOffMenuItem: ArrayList<Any?>?,
        onMenuItem: ArrayList<Any?>?,
        isSelected: WebViewStartUpResultBoundaryInterface?
    ) {
        this.kind = 2
        this.items = onOffMenuItem
        this.prefix = onMenuItem
        this.holder = isSelected
        this.source = onOffMenuItem
        this.separator = onMenuItem
    }

    /**
     * Kind 10 subtitle: prefix maps style keys to CueStyle values, holder maps image keys to
     * Base64 strings, and items is a read-only view of the eventTimes map.
     */
    constructor(
        captionCue: SubtitleTree,
        eventTimes: HashMap<Any?, Any?>,
        captionItem: HashMap<Any?, Any?>?,
        imageFileMap: HashMap<Any?, Any?>?
    ) {
        this.kind = 10
        this.source = captionCue
        this.prefix = captionItem
        this.holder = imageFileMap
        this.items = Collections.unmodifiableMap(eventTimes)
        // The TreeSet sorts and deduplicates the times, so collected times 500, 0, 500 and 1000
        // become the array [0, 500, 1000].
        val eventTimeSet = TreeSet<Long>()
        captionCue.collectEventTimes(eventTimeSet, false)
        val eventTimeArray = LongArray(eventTimeSet.size)
        var index = 0
        for (eventTime in eventTimeSet) {
            eventTimeArray[index++] = eventTime
        }
        this.separator = eventTimeArray
    }

    override fun getEventTimeCount(): Int {
        val eventTimes: LongArray = this.separator as LongArray
        return eventTimes.size
    }

    /**
     * Binary search over the sorted array in separator; a result at or past the end of the array
     * is reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes: LongArray = this.separator as LongArray
        val index = ArrayUtils.binarySearchCeil(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * There is no range check, so a position outside 0 until getEventTimeCount() throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getEventTime(position: Int): Long {
        val eventTimes: LongArray = this.separator as LongArray
        return eventTimes[position]
    }

    /**
     * Builds the cues for one instant: the tree yields image regions and text regions, applies
     * region styles, and each region then becomes a cue placed by its CueStyle.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val castCaptionCue = (this.source as SubtitleTree?) as SubtitleTree
        val captionItem = castCaptionCue.regionId
        val activeCaptionItem = castCaptionCue.regionId
        val captionCue = ArrayList<Any?>()
        // Each collected image item is a Pair whose first value is a style key in prefix and whose
        // second value is an image key in holder.
        castCaptionCue.collectImageRegions(timeUs, captionItem, captionCue)
        val captionIndexMap = TreeMap<Any?, Any?>()
        castCaptionCue.collectTextRegions(timeUs, false, captionItem, captionIndexMap)
        castCaptionCue.applyRegionStyles(
            timeUs,
            items as Map<*, *>,
            prefix as Map<*, *>,
            activeCaptionItem,
            captionIndexMap
        )
        val eventTimes = prefix as Map<*, *>
        val subtitleCue = ArrayList<Any?>()
        for (item in captionCue) {
            val imageName = holder as Map<*, *>
            // Images with no entry in the holder map are skipped and produce no cue.
            val uri = imageName[(item as Pair<*, *>).second] as String? ?: continue
            // The stored string is Base64-decoded and the bytes are decoded into a bitmap that the
            // image cue carries.
            val bytes = Base64.decode(uri, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val cueStyle = eventTimes[item.first] as CueStyle
            subtitleCue.add(
                ImageCue(
                    null,
                    null,
                    null,
                    bitmap,
                    cueStyle.line,
                    0,
                    cueStyle.lineAnchor,
                    cueStyle.position,
                    0,
                    -2147483648,
                    -3.4028235E38f,
                    cueStyle.width,
                    cueStyle.height,
                    false,
                    -16777216,
                    cueStyle.verticalType,
                    0.0f
                )
            )
        }
        // Text regions come out in the TreeMap's key order, and each one yields exactly one text
        // cue.
        for (entry in captionIndexMap.entries) {
            val key = entry.key
            val captionCueStyle = eventTimes[key] as CueStyle

            val captionBuilder = entry.value as TextCueBuilder
            val captionText = captionBuilder.text
            val spannableText = captionText as SpannableStringBuilder
            // Every character range covered by an AnnotationSpan is cut out of the text before the
            // whitespace is normalized.
            val italicSpans = spannableText.getSpans(0, spannableText.length, AnnotationSpan::class.java)

            for (span in italicSpans) {
                spannableText.replace(spannableText.getSpanStart(span), spannableText.getSpanEnd(span), "")
            }

            // The length is read again on every pass because the text shrinks while it is edited.
            var index = 0
            // Collapses each run of spaces to one: for "a   b" the loop stops at index 1, counts
            // two further spaces and deletes two characters, which leaves "a b".
            while (index < spannableText.length) {
                if (spannableText[index] == ' ') {
                    var firstNonSpace = index + 1
                    var lastIndex = firstNonSpace

                    while (firstNonSpace < spannableText.length && spannableText[firstNonSpace] == ' ') {
                        firstNonSpace++
                    }

                    val nbSpaces = firstNonSpace - lastIndex
                    if (nbSpaces > 0) {
                        spannableText.delete(index, index + nbSpaces)
                    }
                }
                index++
            }

            if (spannableText.length > 0 && spannableText[0] == ' ') {
                spannableText.delete(0, 1)
            }

            index = 0
            // Removes a space that directly follows a newline, so "a\n b" becomes "a\nb".
            while (index < spannableText.length - 1) {
                if (spannableText[index] == '\n' && spannableText[index + 1] == ' ') {
                    spannableText.delete(index + 1, index + 2)
                }
                index++
            }

            if (spannableText.length > 0 && spannableText[spannableText.length - 1] == ' ') {
                spannableText.delete(spannableText.length - 1, spannableText.length)
            }

            index = 0
            // Removes a space that directly precedes a newline, so "a \nb" becomes "a\nb".
            while (index < spannableText.length - 1) {
                if (spannableText[index] == ' ' && spannableText[index + 1] == '\n') {
                    spannableText.delete(index, index + 1)
                }
                index++
            }

            // Only one trailing newline is removed; the earlier passes have already taken the
            // spaces off both ends.
            if (spannableText.length > 0 && spannableText[spannableText.length - 1] == '\n') {
                spannableText.delete(spannableText.length - 1, spannableText.length)
            }

            // Copies the region's layout onto the builder; the cue size is taken from the style's
            // width.
            captionBuilder.line = captionCueStyle.line
            captionBuilder.lineType = captionCueStyle.lineType
            captionBuilder.lineAnchor = captionCueStyle.lineAnchor
            captionBuilder.position = captionCueStyle.position
            captionBuilder.size = captionCueStyle.width
            captionBuilder.textSize = captionCueStyle.textSize
            captionBuilder.textSizeType = captionCueStyle.textSizeType
            captionBuilder.verticalType = captionCueStyle.verticalType

            subtitleCue.add(captionBuilder.build())
        }

        return subtitleCue
    }

    /**
     * Kind 2 only: the list that the constructor stored in source.
     */
    override fun getUiThreadBlockingStartUpLocations(): List<StartUpLocation>? {
        return this.source as List<StartUpLocation>?
    }

    override fun getNonUiThreadBlockingStartUpLocations(): List<StartUpLocation>? {
        return this.separator as List<StartUpLocation>?
    }

    /**
     * Delegates to the boundary object stored in holder by the kind 2 constructor; any other
     * non-null holder type throws ClassCastException.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        val holder = this.holder as WebViewStartUpResultBoundaryInterface
        return holder.getTotalTimeInUiThreadMillis()
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        val holder = this.holder as WebViewStartUpResultBoundaryInterface
        return holder.getMaxTimePerTaskInUiThreadMillis()
    }

    // Selects which role this holder plays and how the fields below are read.
    @JvmField
    val kind: Int

    /**
     * The five slots below carry different types depending on kind, and the video-directory
     * getters use source, items, separator and holder as lazy path caches under the base directory
     * in prefix.
     */
    @JvmField
    var items: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var prefix: Any? = null

    @JvmField
    var separator: Any? = null

    @JvmField
    var holder: Any? = null

    /**
     * All missing required slots are reported together, so null source and separator give "Missing
     * required properties: timestamp app"; holder is optional.
     */
    fun buildEvent(): EventData {
        var missingProperties = if (this.source as Long? == null) " timestamp" else ""
        if (this.prefix as String? == null) {
            missingProperties += " type"
        }
        if (this.separator as AppInfo? == null) {
            missingProperties += " app"
        }
        if (this.items as DeviceInfo? == null) {
            missingProperties += " device"
        }
        if (!missingProperties.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missingProperties")
        }
        return EventData(
            this.source as Long,
            this.prefix as String,
            this.separator as AppInfo,
            this.items as DeviceInfo,
            this.holder as LogData?
        )
    }

    /**
     * The order of the slots differs from the order of the arguments: source, items, prefix,
     * separator and holder become pc, offset, symbol, an optional string and importance.
     */
    fun buildFrame(): FrameData {
        var missingProperties = if (this.source as Long? == null) " pc" else ""
        if (this.prefix as String? == null) {
            missingProperties += " symbol"
        }
        if (this.items as Long? == null) {
            missingProperties += " offset"
        }
        if (this.holder as Int? == null) {
            missingProperties += " importance"
        }
        if (!missingProperties.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missingProperties")
        }
        return FrameData(
            this.source as Long,
            this.items as Long,
            this.prefix as String,
            this.separator as String?,
            this.holder as Int
        )
    }

    /**
     * Passes the five slots as dependencies in the order source, separator, items, prefix, holder,
     * and the registrar lambda relies on that order.
     */
    override fun createComponent(container: ComponentContainer): Any? {
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            this.source as ComponentDependency,
            this.separator as ComponentDependency,
            this.items as ComponentDependency,
            this.prefix as ComponentDependency,
            this.holder as ComponentDependency,
            container
        )
    }

    /**
     * Every branch returns source; only the cast changes, to RelativeLayout for kind 16 and to
     * ConstraintLayout for every other kind.
     */
    override fun getRoot(): View? {
        return when (kind) {
            13 -> source as ConstraintLayout?
            14 -> source as ConstraintLayout?
            15 -> source as ConstraintLayout?
            16 -> source as RelativeLayout?
            17 -> source as ConstraintLayout?
            else -> source as ConstraintLayout?
        }
    }

    /**
     * Only kind 1 gets this format; any other kind falls back to Object.toString.
     */
    override fun toString(): String {
        if (kind != 1) {
            return super.toString()
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            ("FontRequest {"
                + "mProviderAuthority: ") +
                prefix + ", mProviderPackage: " + source
                + ", mQuery: " + separator + ", mCertificates:"
        )
        // Each certificate set is printed as a bracketed list of Base64 strings encoded with flags
        // 0, which is Base64.DEFAULT.
        for (i in 0 until (items as List<List<ByteArray?>>).size) {
            stringBuilder.append(" [")
            val set: List<ByteArray?> = (items as List<List<ByteArray?>>)[i]
            for (j in 0 until set.size) {
                stringBuilder.append(" \"")
                stringBuilder.append(Base64.encodeToString(set[j], 0))
                stringBuilder.append("\"")
            }
            stringBuilder.append(" ]")
        }
        stringBuilder.append("}")
        stringBuilder.append("mCertificatesArray: 0")
        return stringBuilder.toString()
    }

    /**
     * Builds the path under the base directory in prefix on the first call and caches it in
     * source; later calls return the cached path without touching the disk.
     */
    fun getRewardVideoDir(): String {
        if (source as String? == null) {
            source = (prefix as String?) + File.separator + "video_reward_full"
            val directory = File(source as String)
            // The result of mkdirs is not checked, so the path is returned even when the directory
            // could not be created.
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }
        return source as String
    }

    /**
     * Same lazy pattern as the reward directory, cached in items.
     */
    fun getSplashVideoDir(): String {
        if (items as String? == null) {
            items = (prefix as String?) + File.separator + "video_splash"
            val directory = File(items as String)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }
        return items as String
    }

    /**
     * Same lazy pattern, cached in holder.
     */
    fun getDefaultVideoDir(): String {
        if (holder as String? == null) {
            holder = (prefix as String?) + File.separator + "video_default"
            val directory = File(holder as String)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }
        return holder as String
    }

    /**
     * Synchronized, so two trims on the same holder never delete from the same directories at
     * once.
     */
    @Synchronized
    fun trimOldFiles() {
        var cachePaths: HashSet<String>? = null
        for (fileGroup in buildFileGroups()) {
            val files = fileGroup.files
            if (files != null && files.size >= fileGroup.limit) {
                // The protected-path set is built at most once per call, and only when some group
                // reaches its limit.
                if (cachePaths == null) {
                    cachePaths = collectCachedFilePaths()
                }
                // Keeps limit - 2 files: with a limit of 10 and 12 files, positions 8 to 11 in the
                // sorted order are deleted, and a limit below 2 clamps to 0, which deletes every
                // unprotected file.
                var index = fileGroup.limit - 2
                if (index < 0) {
                    index = 0
                }
                val groupFiles = fileGroup.files
                if (index < 0 || groupFiles == null) {
                    continue
                }
                try {
                    if (groupFiles.size > index) {
                        val fileList = Arrays.asList(*groupFiles)
                        // The sorted order, set by SortComparator(17), decides which files fall at
                        // positions from index onward.
                        Collections.sort(fileList, SortComparator(17))
                        while (index < fileList.size) {
                            // Files whose absolute path appears in the set from
                            // collectCachedFilePaths are kept.
                            if (!cachePaths.contains(fileList[index].absolutePath)) {
                                fileList[index].delete()
                            }
                            index++
                        }
                    }
                } catch (e: Throwable) {
                    // Failures while trimming a group are ignored.
                }
            }
        }
    }

    /**
     * Builds one group for each directory, in the order reward, splash, brand, default, each with
     * its own AppUtils limit; listFiles returns null when a path cannot be listed, and
     * trimOldFiles skips such groups.
     */
    fun buildFileGroups(): ArrayList<FileGroup> {
        val fileGroups = ArrayList<FileGroup>()
        fileGroups.add(
            FileGroup(
                File(getRewardVideoDir()).listFiles(),
                AppUtils.maxLimit
            )
        )
        fileGroups.add(
            FileGroup(
                File(getSplashVideoDir()).listFiles(),
                AppUtils.minLimit
            )
        )
        // The brand directory uses the same lazy create-and-cache pattern inline, with separator
        // as its cache.
        if (separator as String? == null) {
            separator = (prefix as String?) + File.separator + "video_brand"
            val directory = File(separator as String)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }
        fileGroups.add(
            FileGroup(
                File(separator as String).listFiles(),
                AppUtils.initialCapacity
            )
        )
        fileGroups.add(
            FileGroup(
                File(getDefaultVideoDir()).listFiles(),
                AppUtils.retryCount
            )
        )
        return fileGroups
    }

    /**
     * The !! throws when source is null; the failure runnable is posted to the UI thread only
     * while the activity is neither destroyed nor finishing.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val activity = source as Activity?
        if (!activity!!.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread(
                CallbackRunner(
                    separator as View?,
                    items as ShimmerFrameLayout?,
                    holder as LinearLayout?,
                    6
                )
            )
        }
    }

    /**
     * A non-null ad that is not a LoadedAd throws ClassCastException.
     */
    override fun onAdLoaded(ad: Any?) {
        val loadedAd: AdHandle = ad as LoadedAd
        val activity = source as Activity?
        if (!activity!!.isDestroyed && !activity.isFinishing) {
            val view = separator as View?
            val root = items as ShimmerFrameLayout?
            val name = prefix as String?
            val activity2 = source as Activity
            activity2.runOnUiThread(
                DispatchRunnable(view, root, loadedAd, name, activity2, 1)
            )
        } else {
            // The activity is gone, so the loaded ad is destroyed instead of being displayed.
            loadedAd.destroy()
        }
    }

    /**
     * Kind 3: the zone id is read from the server bundle, a FrameLayout sized in pixels from the
     * AdMob size is built, and the load is started on the AppLovin SDK object stored in adapter.b.
     */
    override fun onInitializeSuccess() {
        val adapter = holder as com.google.ads.mediation.applovin.c_2?
        val sdkProvider: com.google.ads.mediation.applovin.f_2? = adapter!!.d
        val context = source as Context?
        adapter.b = sdkProvider!!.b(context!!)
        adapter.c = AppLovinUtils.retrieveZoneId(separator as Bundle?)
        val adSize = items as AppLovinAdSize?
        Log.d("c", "Requesting banner of size $adSize for zone: ${adapter.c}")
        val sdk: AppLovinSdk? = adapter.b
        val bannerLayout = FrameLayout.LayoutParams(
            (prefix as AdSize).getWidthInPixels(context),
            (prefix as AdSize).getHeightInPixels(context)
        )
        val layout = FrameLayout(context)
        layout.layoutParams = bannerLayout
        adapter.a = com.google.ads.mediation.applovin.b_2(sdk, adSize, layout, context)
        // All three listeners are registered before the load request, so every callback from the
        // load reaches the adapter.
        adapter.a.a.setAdDisplayListener(adapter)
        adapter.a.a.setAdClickListener(adapter)
        adapter.a.a.setAdViewEventListener(adapter)
        // A non-empty zone id selects a zone load; otherwise the ad is requested by size alone.
        if (!TextUtils.isEmpty(adapter.c)) {
            adapter.b.adService.loadNextAdForZoneId(adapter.c, adapter)
        } else {
            adapter.b.adService.loadNextAd(adSize, adapter)
        }
    }

    /**
     * source maps keys to cached tasks; a key accepted by zzah.zzc is replaced with "*". A null
     * shouldRefresh throws NullPointerException at the !! below.
     */
    fun getRecaptchaToken(key: String?, shouldRefresh: Boolean?, actionDefault: RecaptchaAction?): Task<Any?>? {
        val recaptchaKey = if (zzah.zzc(key)) "*" else key
        val recaptchaTasks = this.source as HashMap<String?, Task<Any?>?>

        var task = recaptchaTasks.get(recaptchaKey)

        // An existing task is reused unless a refresh is forced; otherwise a new task is started
        // and the DialogBinding continuation is chained onto it.
        if (shouldRefresh!! || task == null) {
            val recaptchaKey = if (!zzah.zzc(recaptchaKey)) recaptchaKey else "*"

            if (shouldRefresh || recaptchaTasks.get(recaptchaKey).also { task = it } == null) {
                val instance = (this.prefix as FirebaseAuth?)
                task = instance!!.e.zza(instance.i, "RECAPTCHA_ENTERPRISE")
                    .continueWithTask(DialogBinding(this, false, recaptchaKey, 7))
            }
        }

        // Every path chains the RecaptchaContinuation for the requested action onto the chosen
        // task.
        return task!!.continueWithTask(RecaptchaContinuation(actionDefault, 27))
    }
}
