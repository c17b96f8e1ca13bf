/*
 * Groups unrelated helpers behind one class that implements many interfaces. The int `type` given
 * at construction picks the behavior of getEnumValue, setRetrieverSource and setExtractorSource.
 * The companion holds static helpers: byte strings from UTF-8, hex or base64, a fixed retry
 * policy, varint writing and traced codec creation. It also keeps a process-wide flag set from
 * server parameters and combines it with a setting read by reflection. Most instance overrides are
 * empty or return fixed values. selectTracks and createMediaCodecAdapter carry the real work:
 * adaptive track selection, and codec setup that releases the codec if setup fails.
 */
package app.solnedex

import adsupport.EnumResolver
import adsupport.NativeAdsUtil
import adsupport.SheetDismissListener
import ads_mobile_sdk.io3
import ads_mobile_sdk.ip3
import ads_mobile_sdk.jp3
import ads_mobile_sdk.no3
import ads_mobile_sdk.wu0
import ads_mobile_sdk.ww
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Trace
import android.util.Log
import androidx.room.p_2
import androidx.work.s_2
import arrays.ArrayCopies
import bytes.EventStore
import catalog.MuscleCatalog
import charsets.TextCharsets
import codecimpl.SyncCodecAdapter
import collect.BuiltTrackList
import collect.KeyOrdering
import collect.MapBuilder
import collect.TrackList
import collect.TrackListBuilder
import com.bumptech.glide.c_2
import com.bumptech.glide.manager.f_2
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import common.InputBuffer
import common.ViewInflater
import configs.HelperConfiguration
import database.OpenHelper
import database.OpenHelperFactory
import databaseimpl.DefaultOpenHelper
import digest.DigestUpdater
import extractor.EmptyTrackSink
import extractor.TimestampInfo
import extractor.TrackGroup
import extractor.TrackSink
import hex.HexDigits
import loading.LoadListener
import media.RulerLayoutBinding
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.CodecConfiguration
import metadata.MetadataFactory
import playback.SampleSource
import preload.PreloadCallback
import requests.RequestInfo
import requests.RequestListener
import retry.ErrorFilter
import retry.RetryPolicy
import retry.RetryPolicyParser
import slicing.ByteSlicer
import tags.TagHandler
import tasks.InterstitialTask
import trackselection.AdaptiveSelection
import trackselection.Checkpoint
import trackselection.SelectionDefinition
import trackselection.TrackSelection
import util.Logger
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.Provider
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ln
import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface

class AdMediaUtils : DigestUpdater, RetryPolicyParser, OpenHelperFactory, CodecAdapterFactory, ByteSlicer,
    SampleSource, RequestListener, LoadListener, TagHandler, TrackGroup, MetadataFactory,
    SpeculativeLoadingParametersBoundaryInterface, MuscleCatalog, PreloadCallback, SheetDismissListener,
    EnumResolver {
    companion object {
        /**
         * This is shared by all instances and set to true only by readServerParams. Nothing in
         * this class sets it back to false.
         */
        @JvmField
        var multipleAdsEnabled: Boolean = false

        @JvmStatic
        fun fromUtf8(c: String): EventStore {
            // The source string is stored in `text` alongside its UTF-8 bytes.
            return EventStore(c.toByteArray(TextCharsets.UTF_8)).apply {
                this.text = c
            }
        }

        @JvmStatic
        fun decodeHex(s: String): EventStore {
            // Each byte takes two hex digits, so odd lengths are rejected. For "0aff" the first
            // byte is 0 shl 4 plus 10, which is 10, and the second is 15 shl 4 plus 15, which is
            // 255 and is stored as the byte -1.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.digitValue(s[i * 2]) shl 4
                val d2 = HexDigits.digitValue(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return EventStore(result)
        }

        @JvmStatic
        fun decodeBase64(s: String): EventStore? {
            // Ignore trailing '=' padding and whitespace.
            val limit = s.indexOfLast { it !='=' && it !='\n' && it!='\r'&&it!=' '&&it!='\t' }+1


            // This is an upper bound of 6 bits per character. Whitespace inside the data is
            // counted too, so the array can be too large and is trimmed at the end. For "TWE=" the
            // limit is 3, so the bound is 3*6/8 = 2 bytes.
            val out = ByteArray(((limit * 6L) / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = s[pos]

                val bits: Int
                // Both the standard and the URL-safe alphabets are accepted: '+' and '-' mean 62,
                // '/' and '_' mean 63. Any other character, including '=' before the limit, makes
                // the whole decode return null.
                when (c) {
                    in 'A'..'Z' -> bits = c - 'A'
                    in 'a'..'z' -> bits = c - 'a' + 26
                    in '0'..'9' -> bits = c - '0' + 52
                    '+', '-' -> bits = 62
                    '/', '_' -> bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                // Only alphabet characters are counted, because whitespace exits the iteration
                // earlier through `continue`.
                inCount++

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                if (inCount % 4 == 0) {
                    // `word` keeps growing and its old high bits are shifted out of the Int. These
                    // three shifts read only its low 24 bits, the last four characters.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // A single leftover character carries only 6 bits, less than a byte, so the input is
            // rejected.
            when (inCount % 4) {
                1 -> return null

                2 -> { // One byte of output.
                    // For two leftover characters, 12 bits sit at the bottom of `word`. Shifting
                    // left 12 and then right 16 keeps their top 8 bits and drops the trailing 4.
                    // "TQ" gives 19 shl 6 or 16 = 0x4D0, which yields the byte 0x4D.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }

                3 -> { // Two bytes of output.
                    // Three leftover characters give 18 bits. The shift left by 6 makes them 24
                    // bits, and the top two bytes are emitted. "TWE" gives 0x13584, then 0x4D6100,
                    // which yields the bytes 0x4D and 0x61.
                    out[outCount++] = (word shl 6 shr 16).toByte()
                    out[outCount++] = (word shl 6 shr 8).toByte()
                }
            }

            // The copy is skipped when the size estimate was exact, for example 8 alphabet
            // characters with no whitespace give exactly 6 bytes.
            if (outCount == out.size) return EventStore(out)

            return EventStore(out.copyOf(outCount))
        }

        @JvmStatic
        fun createRetryPolicy(manager: f_2): RetryPolicy {
            val maxElapsedMillis = 3_600_000L // 1 hour
            val multiplierMillis = 1.2

            val elapsedTimeCalculator = s_2(8, false)
            val errorFilter = ErrorFilter(true, false, false)

            // The deadline is fixed when the policy is created, so each call yields a policy that
            // expires one hour after that call.
            val deadlineMillis = System.currentTimeMillis() + maxElapsedMillis

            return RetryPolicy(deadlineMillis, elapsedTimeCalculator, errorFilter, 10.0, multiplierMillis, 60)
        }

        @JvmStatic
        fun wrap(bs: ByteArray): EventStore {
            val length = bs.size
            c_2.e(bs.size, 0, length)
            return EventStore(ArrayCopies.copyRange(bs, 0, length))
        }

        @JvmStatic
        fun readServerParams(serverParams: Bundle) {
            // Only the exact string "true" turns the flag on. Other values leave it as it was.
            if (serverParams.containsKey("enable_multiple_ads_per_unit")
                && serverParams.getString("enable_multiple_ads_per_unit") == "true"
            ) {
                multipleAdsEnabled = true
            }
        }

        @JvmStatic
        fun isMultipleAdsAllowed(): Boolean {
            var restricted = false
            // Any of the caught failures leaves `restricted` false, so the result then depends
            // only on multipleAdsEnabled. Exceptions not listed, such as a failed Boolean cast,
            // propagate to the caller.
            try {
                // The adapter settings are only reachable through reflection.
                val getInstance = Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings")
                    .getDeclaredMethod("getInstance")
                getInstance.isAccessible = true
                val settings = getInstance.invoke(null)
                val getBoolean = settings!!.javaClass.getDeclaredMethod(
                    "getBoolean",
                    String::class.java,
                    Boolean::class.javaPrimitiveType
                )
                getBoolean.isAccessible = true
                restricted = getBoolean.invoke(
                    settings,
                    "adapter:mintegral_android_restrict_multiple_ads",
                    false
                ) as Boolean
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NullPointerException) {
            }
            // Returns true only when server parameters enabled multiple ads and the reflected
            // setting does not restrict them.
            return !restricted && multipleAdsEnabled
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, ip: ip3, zigzag: Boolean) {
            // Mask and shift are computed at run time from fixed constants.
            val parts = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L
            )
            val first = parts[0]
            val MASK = ((first.inv() and parts[1] or parts[2]) + (first and parts[3] or parts[4]) - parts[5] + parts[6]) xor
                    (parts[7] % parts[8])
            val SHIFT = NativeAdsUtil.mix(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c
            // Zigzag maps signed values to small unsigned ones: 0 becomes 0, -1 becomes (-2) xor
            // (-1) = 1, and 1 becomes 2 xor 0 = 2.
            var v = if (zigzag) (value + value) xor (value shr 63) else value

            // Each pass writes the bits selected by MASK, then shifts `v` right by 7 without sign
            // extension. The loop stops once nothing is left, so a value of 0 still writes exactly
            // one byte.
            var i = 1
            while (true) {
                val low = v and MASK
                v = v ushr 7

                val more = !(v == 0L && i >= 0)
                var byteVal = low.toInt()
                if (more) {
                    // The continuation bit 0x80 is set only on bytes that are followed by another
                    // byte.
                    byteVal = (byteVal or 0x80) shl SHIFT shr SHIFT
                }
                ip.a.write(byteVal.toByte().toInt())
                if (!more) break
                i++
            }
        }

        @JvmStatic
        fun createSizedSource(l: Long): jp3 {
            return jp3.a(io3(l))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val codecName = configuration.codecInfo.name
            // The trace section carries the codec name, so creation time shows up per codec in
            // system traces.
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }
    }

    /**
     * Only getEnumValue, setRetrieverSource and setExtractorSource read this value. Type 19
     * selects the asset-descriptor path, type 26 the special enum mapping, and the key constructor
     * fixes it to 21.
     */
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * The boolean is not stored; only `type` is kept.
     */
    constructor(flag: Boolean, type: Int) {
        this.type = type
    }

    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray, provider: Provider?) {
        this.type = 21
        // Construction fails with GeneralSecurityException when ViewInflater.isAvailable(1) is
        // false.
        if (!ViewInflater.isAvailable(1)) {
            throw GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
        }
        // SecretKeySpec throws IllegalArgumentException for a null or empty key, so such keys also
        // fail construction.
        SecretKeySpec(key, "AES")
    }

    override fun getNoVarySearchData(): InvocationHandler? {
        return null
    }

    override fun skipData(count: Long): Int {
        return 0
    }

    override fun setTag(key: Int, value: Serializable) {
    }

    override fun createAdFactory(params: HelperConfiguration): OpenHelper {
        // Each field is cast. A null context or callback fails the non-null cast, while `name` may
        // be null.
        return DefaultOpenHelper(params.context as Context, params.name as String?, params.callback as p_2, params.option)
    }

    /**
     * Builds selections with checkpoints for every renderer that has several tracks. All renderers
     * start at their lowest bitrate. They then step up one bitrate at a time, in the order of
     * where each step's log-bitrate midpoint falls between the lowest and highest log bitrate.
     * Null definitions and definitions with no tracks leave a null entry in the result.
     */
    fun selectTracks(trackDefinitions: Array<SelectionDefinition?>): Array<TrackSelection?> {
        // A checkpoint builder for each renderer with more than one track.
        val qualityEstimators = ArrayList<TrackListBuilder?>()
        for (i in trackDefinitions.indices) {
            val definition = trackDefinitions[i]
            // A single-track renderer gets no builder, so addCheckpoints receives null in its
            // slot.
            if (definition != null && definition.tracks.size > 1) {
                val builder = TrackList.newBuilder()
                builder.add(Checkpoint(0L, 0L))
                qualityEstimators.add(builder)
            } else {
                qualityEstimators.add(null)
            }
        }

        val formatBitrates = Array(trackDefinitions.size) { LongArray(0) }
        for (i in trackDefinitions.indices) {
            val definition = trackDefinitions[i]
            if (definition == null) {
                formatBitrates[i] = LongArray(0)
            } else {
                formatBitrates[i] = LongArray(definition.tracks.size)
                for (j in formatBitrates[i].indices) {
                    val rendererFormatIndex = definition.tracks[j]
                    val bitrate = definition.group.formats[rendererFormatIndex].bitrate.toLong()
                    // A bitrate of -1 is stored as 0. Sorting ascending makes index 0 the lowest
                    // bitrate and the last index the highest.
                    formatBitrates[i][j] = if (bitrate == -1L) 0L else bitrate
                }
                formatBitrates[i].sort()
            }
        }

        val formatsToEstimate = IntArray(trackDefinitions.size)
        val totalDurations = LongArray(trackDefinitions.size)
        for (i in trackDefinitions.indices) {
            // The starting total for each renderer is its lowest bitrate, or 0 when it has no
            // formats.
            totalDurations[i] = if (formatBitrates[i].size == 0) 0 else formatBitrates[i][0]
        }
        AdaptiveSelection.addCheckpoints(qualityEstimators, totalDurations)
        val itemClockMs = KeyOrdering.DEFAULT
        val discreteMediaChunkEstimator = MapBuilder(itemClockMs).listValues().build()

        for (i in trackDefinitions.indices) {
            if (formatBitrates[i].size > 1) {
                val date = DoubleArray(formatBitrates[i].size)
                for (j in formatBitrates[i].indices) {
                    date[j] = if (formatBitrates[i][j] == -1L) 0.0 else ln(formatBitrates[i][j].toDouble())
                }
                val logRange = date[date.size - 1] - date[0]
                for (j in 0 until date.size - 1) {
                    val logBitrate = date[j]
                    val nextLogBitrate = date[j + 1]
                    val logBitrateMean = (logBitrate + nextLogBitrate) * .5
                    // The fraction tells how far the midpoint lies along the log range. For
                    // bitrates 100k, 400k and 1600k the midpoints give ln2/ln16 = 0.25 and
                    // ln8/ln16 = 0.75. When lowest and highest are equal, the fraction is 1.0.
                    val mediaDuration = if (logRange == 0.0) 1.0 else ((logBitrateMean - date[0]) / logRange)
                    // The map is keyed by fraction and ordered by KeyOrdering.DEFAULT. Each
                    // renderer puts one entry per adjacent pair, which is its size minus one.
                    discreteMediaChunkEstimator.put(mediaDuration, i)
                }
            }
        }

        val trackList = TrackList.copyOf(discreteMediaChunkEstimator.values())
        for (i in 0 until trackList.size) {
            val nextRenderer = trackList[i] as Int
            // Each entry moves its renderer up one bitrate. A renderer has as many entries as it
            // has steps, so the index never passes its last bitrate.
            formatsToEstimate[nextRenderer]++
            totalDurations[nextRenderer] = formatBitrates[nextRenderer][formatsToEstimate[nextRenderer]]
            AdaptiveSelection.addCheckpoints(qualityEstimators, totalDurations)
        }

        for (i in trackDefinitions.indices) {
            if (qualityEstimators[i] != null) {
                // Renderers with a builder get their final total doubled before the last
                // checkpoint is added.
                totalDurations[i] = totalDurations[i] * 2L
            }
        }

        AdaptiveSelection.addCheckpoints(qualityEstimators, totalDurations)
        val rendererRangeListsBuilder = TrackList.newBuilder()
        for (i in qualityEstimators.indices) {
            rendererRangeListsBuilder.add(
                if (qualityEstimators[i] == null) TrackList.empty() else qualityEstimators[i]!!.build()
            )
        }
        val rendererRangeLists: BuiltTrackList = rendererRangeListsBuilder.build()
        val definitions = arrayOfNulls<TrackSelection>(trackDefinitions.size)
        for (i in trackDefinitions.indices) {
            val definition = trackDefinitions[i]
            if (definition != null) {
                val rendererTracks = definition.tracks
                if (rendererTracks.isNotEmpty()) {
                    // A single track gets a selection built on that one index. Several tracks get
                    // a selection over all of the renderer's tracks.
                    definitions[i] = if (rendererTracks.size == 1) {
                        AdaptiveSelection(definition.group, rendererTracks[0])
                    } else {
                        val rendererRange = rendererRangeLists[i] as TrackList
                        val selection = AdaptiveSelection(definition.group, rendererTracks)
                        if (25000L < 10000) {
                            Logger.warn(
                                "AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
                            )
                        }
                        TrackList.copyOf(rendererRange)
                        selection
                    }
                }
            }
        }
        return definitions

    }

    /**
     * Each call returns a new EmptyTrackSink, whatever the id and track type.
     */
    override fun track(id: Int, trackType: Int): TrackSink {
        return EmptyTrackSink()
    }

    override fun getEnumValue(number: Int): Any {
        when (type) {
            26 -> {
                // For type 26, number 0 maps to wu0.TAG_UNKNOWN and every other number to
                // wu0.UNRECOGNIZED.
                val unknown = if (number != 0) null else wu0.TAG_UNKNOWN
                return unknown ?: wu0.UNRECOGNIZED
            }
            else -> {
                val value = ww.a(number)
                // Any other type falls back to ww.UNRECOGNIZED when ww.a(number) returns null.
                return value ?: ww.UNRECOGNIZED
            }
        }
    }

    override fun onTimeStampAdded(info: TimestampInfo) {

    }

    override fun onFlush() {
    }

    override fun endTracks() {
    }

    override fun onLoadStarted() {
    }

    override fun updateDigest(bs: ByteArray?, o: Any?, digest: MessageDigest?) {
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {
    }

    override fun readData(buffer: RulerLayoutBinding, holder: InputBuffer, flags: Int): Int {
        // Every call sets the holder's flags to 4 and returns -4, whatever the buffer and flags
        // passed in.
        holder.flags = 4
        return -4
    }

    override fun getCacheFile(e: RequestInfo): File? {
        return null
    }

    override fun release() {

    }

    override fun createMetadata(): Any {
        return InterstitialTask()
    }

    override fun byteAt(no: no3, index: Int): Byte {
        return no.a(index)
    }

    override fun substring(no: no3, start: Int, end: Int): no3 {
        // `end` is exclusive and must not exceed the array size, and `start` must not exceed
        // `end`. On a 5-byte array, substring(1, 3) yields bytes 1 and 2, and start equal to end
        // yields an empty array.
        if (start < 0 || start > end || end > no.a.size) {
            throw IndexOutOfBoundsException()
        }
        val subArray = end - start
        return no3(if (subArray == 0) ByteArray(0) else no.a.copyOfRange(start, end))
    }

    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever,
        source: Any
    ) {
        // Type 19 expects an AssetFileDescriptor and passes its offset and length, so only that
        // region of the file is read. Any other type expects a ParcelFileDescriptor and reads the
        // whole file. A source of the wrong kind fails with ClassCastException.
        when (type) {
            19 -> {
                val afd = source as AssetFileDescriptor
                retriever.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }


    override fun isJavaScriptEnabled(): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun setExtractorSource(
        extractor: MediaExtractor,
        source: Any
    ) {
        // The data source is chosen the same way as in setRetrieverSource, so both must be given
        // the same kind of descriptor for a given type.
        when (type) {
            19 -> {
                val afd = source as AssetFileDescriptor
                extractor.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
            }
            else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun getAdditionalHeaders(): Map<String, String> {
        // A new empty map is returned on each call, so callers never share it.
        return HashMap()
    }

    override fun onRequestStarted(
        request: RequestInfo,
        adapter: SyncCodecAdapter
    ) {
    }

    override fun createFactory(): SheetDismissListener {
        // The returned instance is built with type 24, which selects the default branch of every
        // type switch.
        return AdMediaUtils(false, 24)
    }

    override fun createBackoffPolicyFromJson(
        manager: f_2,
        rc: org.json.JSONObject
    ): RetryPolicy {
        // The same fixed one-hour policy is returned whatever the JSON contains.
        return createRetryPolicy(manager)
    }

    @Throws(IOException::class)
    override fun createMediaCodecAdapter(
        configuration: CodecConfiguration
    ): CodecAdapter {
        // The codec is declared outside the try so that the catch blocks can release it when
        // creation succeeded but configure or start threw. If createCodec itself throws, the codec
        // is still null and nothing is released.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            // Flags 0 leaves MediaCodec.CONFIGURE_FLAG_ENCODER unset, so the codec is configured
            // as a decoder.
            codec.configure(
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto,  /* flags= */
                0
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The adapter receives a codec that is already configured and started.
            return SyncCodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            // The original exception is rethrown after release, so callers still see the cause of
            // the failure.
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun onAdsExhausted(preloadId: String) {
        // The preload callbacks only log at error level, tagged with the preload id. The failure
        // callback adds the error message.
        Log.e("RewardedVideoAds","onAdsExhausted: $preloadId")
    }

    override fun onAdPreloaded(
        preloadId: String,
        responseInfo: ResponseInfo
    ) {
        Log.e("RewardedVideoAds","onAdPreloaded: $preloadId")
    }

    override fun onAdFailedToPreload(
        preloadId: String,
        adError: LoadAdError
    ) {
        Log.e("RewardedVideoAds","onAdFailedToPreload: $preloadId  -- ${adError.message}")
    }
}
