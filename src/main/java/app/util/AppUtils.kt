/*
 * Gathers stateless helpers as companion extension functions, plus three mutable @JvmField flags.
 * They cover press animation and debounced clicks, colour luminance and alpha blending, okhttp
 * protocol-name parsing, and keyset serialization to bytes. They also cover MD5 hex of a file, and
 * recording which SDK features appear in an exception's stack trace. The J_2 extensions are built
 * only from calls to its i, t, h, b and s members, and skipColorTable relies on readExtendedBits.
 * Shared state is limited to the flags and a feature-to-prefix map filled once under a lock;
 * reportFeatureFromStack reads loggingEnabled.
 */
package app.util

import O0.J_2
import S.n0_2
import S.o0_2
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.view.allViews
import androidx.fragment.app.K_2
import app.callbacks.DebouncedClickListener
import com.valledex.gymworkout.R
import com.facebook.G_2
import com.facebook.appevents.g_2
import com.facebook.internal.p_2
import com.facebook.internal.r_2
import com.google.crypto.tink.shaded.protobuf.k_2
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.HashSet
import okhttp3.Protocol
import org.json.JSONArray

abstract class AppUtils {

    companion object {
        @JvmField
        var analysisEnabled: Boolean = false
        /**
         * Gate for reportFeatureFromStack: while false, that method returns at once and writes
         * nothing.
         */
        @JvmField
        var loggingEnabled: Boolean = false
        @JvmField
        var preferences: SharedPreferences? = null
        /**
         * Shrinks the view to 90% over 100 ms on an accelerating curve, and runs action only when
         * the animation ends normally, so a cancelled animation skips it.
         */
        fun TextView.animatePressAndRun(action: () -> Unit) {
            this.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .setDuration(100)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction { action() }
                .start()
        }

        @Throws(IOException::class)
        fun StringBuilder.appendWithTransform(
            element: Any?,
            transform: ((Any?) -> CharSequence)?
        ) {
            // A non-null transform wins for every element, null included. Otherwise null and
            // CharSequence use append(CharSequence?), which writes "null" for null; Char keeps its
            // char overload, and anything else is stringified.
            when {
                transform != null -> append(transform(element))
                element == null || element is CharSequence -> append(element)
                element is Char -> append(element)
                else -> append(element.toString())
            }
        }

        fun View.clearViewTags() {
            allViews.forEach { view ->
                val tagHolder = view.getTag(R.id.tag_holder) as a0.a_2? ?: run {
                    val newHolder = a0.a_2()
                    view.setTag(R.id.tag_holder, newHolder)
                    newHolder
                }
                val listeners = tagHolder.a
                val lastIndex = listeners.lastIndex
                if (-1 < lastIndex) {
                    K_2.B(listeners[lastIndex])
                    throw NullPointerException()
                }
            }
        }

        /**
         * Wraps action in a DebouncedClickListener with 1000L as its first argument, replacing any
         * listener already on the view.
         */
        fun View.setDebouncedClickListener(action: () -> Unit) {
            this.setOnClickListener(DebouncedClickListener(1000L, action))
        }

        fun reportFeatureFromStack(e: Throwable?) {
            if (!loggingEnabled || e == null) return

            // A set, so a feature seen in several stack frames is stored and reported once.
            val validFeatures = HashSet<String>()
            e.stackTrace.forEach { element ->
                val className = element.className

                // The feature-to-package mapping is filled on first use
                val featureMapping = synchronized(r_2.a) {
                    val mapping = r_2.b
                    // The isEmpty check runs inside the lock, so the table is filled once even
                    // with concurrent callers, and later calls reuse it.
                    if (mapping.isEmpty()) {
                        mapping[p_2.AAM] = arrayOf("com.facebook.appevents.aam.")
                        mapping[p_2.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                        mapping[p_2.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                        mapping[p_2.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                        mapping[p_2.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                        mapping[p_2.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                        mapping[p_2.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                        mapping[p_2.RestrictiveDataFiltering] =
                            arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                        mapping[p_2.IntelligentIntegrity] =
                            arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                        mapping[p_2.ProtectedMode] = arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                        mapping[p_2.MACARuleMatching] =
                            arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                        mapping[p_2.BlocklistEvents] =
                            arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                        mapping[p_2.FilterRedactedEvents] =
                            arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                        mapping[p_2.FilterSensitiveParams] =
                            arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                        mapping[p_2.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                        mapping[p_2.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
                        mapping[p_2.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                        mapping[p_2.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        mapping[p_2.GPSARATriggers] = arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                        mapping[p_2.GPSPACAProcessing] =
                            arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                        mapping[p_2.GPSTopicsObservation] =
                            arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                        mapping[p_2.VVP] = arrayOf("com.facebook.appevents.integrity.VVPManager")
                        mapping[p_2.MetadataBasic] = arrayOf("com.facebook.appevents.internal.AppLinkManager")
                    }
                    mapping
                }

                // The first entry found with a prefix that starts the class name wins; e.g. a
                // class under com.facebook.appevents.iap. maps to IapLogging. Frames that match
                // nothing become Unknown and are ignored below.
                val feature = featureMapping.entries.firstOrNull { entry ->
                    entry.value.any { prefix -> className.startsWith(prefix) }
                }?.key ?: p_2.Unknown

                if (feature != p_2.Unknown) {
                    // Each matched feature is marked in the FEATURE_MANAGER preferences under
                    // FBSDKFeature plus its name; apply writes asynchronously.
                    com.facebook.p_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                        .putString("FBSDKFeature$feature", "19.0.0").apply()
                    validFeatures.add(feature.toString())
                }
            }
            if (G_2.b() && validFeatures.isNotEmpty()) {
                val featuresArray = JSONArray(validFeatures)
                val instrumentData = g5.c_2()
                instrumentData.b = g5.a_2.Analysis
                // Seconds since the epoch; the same value goes into g and the file name, e.g. 1234
                // gives analysis_log_1234.json.
                val timestamp = System.currentTimeMillis() / 1000
                instrumentData.g = timestamp
                instrumentData.c = featuresArray
                instrumentData.a = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json")
                    .toString()
                instrumentData.b()
            }
        }

        /**
         * Exact, case-sensitive match on the wire names, so "HTTP/1.1" in upper case throws
         * IOException like any unknown string.
         */
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): Protocol = when (protocol) {
            "http/1.0" -> Protocol.HTTP_1_0
            "http/1.1" -> Protocol.HTTP_1_1
            "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
            "h2" -> Protocol.HTTP_2
            "spdy/3.1" -> Protocol.SPDY_3
            "quic" -> Protocol.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }

        /**
         * Passes the view's context, the attribute and the view's canonical class name to a.a_2.A,
         * returning its result unchanged; canonicalName is null for anonymous or local classes.
         */
        fun resolveThemeAttribute(@AttrRes res: Int, view: View): Int =
            a.a_2.A(view.context, res, view::class.java.canonicalName)

        /**
         * Transparent always counts as dark. Otherwise the sRGB channels are linearised and CIE Y
         * (0 to 100) is computed; the colour is light when Y exceeds 50. White gives Y = 100 and
         * is light, while grey 128 gives about 21.6 and is dark.
         */
        fun isLightColor(@ColorInt color: Int): Boolean {
            if (color != Color.TRANSPARENT) {
                // Scratch array held in J.a_2.a; it is created on first use and stored back so
                // later calls reuse it.
                val tempArray = J.a_2.a
                var outXyz = tempArray.get() as DoubleArray?
                if (outXyz == null) {
                    outXyz = DoubleArray(3)
                    tempArray.set(outXyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (outXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // sRGB channels to linear values
                var sr = red / 255.0
                sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                var sg = green / 255.0
                sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                var sb = blue / 255.0
                sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
                outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
                outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
                // Only the Y component decides the result; X and Z are filled but not read here.
                if (outXyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }


        /**
         * The alpha of alphaColor is scaled by factor and rounded, e.g. alpha 200 with factor 0.5
         * becomes 100. J.a_2.d gets that alpha with alphaColor, and its result with baseColor goes
         * to J.a_2.b.
         */
        fun blendAlpha(factor: Float, @ColorInt baseColor: Int, @ColorInt alphaColor: Int): Int =
            J.a_2.b(
                J.a_2.d(
                    alphaColor,
                    Math.round(Color.alpha(alphaColor) * factor),
                ),
                baseColor
            )

        /**
         * i(left) is called first. Only when its value equals the all-ones mask (2^left − 1, e.g.
         * 31 for left 5) is i(middle) called and added, and the same step then applies to right.
         * With widths 5, 8, 16, a value of 7 returns 7; 31 then 40 returns 71; 31, 255 and 1000
         * return 1286. Before each i call b() is compared with the width, and -1 is returned if it
         * is smaller.
         */
        fun J_2.readExtendedBits(
            left: Int,
            middle: Int,
            right: Int
        ): Int {
            // The argument is whether every width is at most 31; in Int, 1 shl 32 wraps to 1,
            // which would make a zero mask.
            v0.b_2.c(maxOf(left, middle, right) <= 31)
            val l = (1 shl left) - 1
            val m = (1 shl middle) - 1
            g_2.d(g_2.d(l, m), 1 shl right)
            if (b() < left) return -1
            val leftVal = i(left)
            if (leftVal != l) return leftVal
            if (b() < middle) return -1
            val middleVal = i(middle)
            if (middleVal != m) return leftVal + middleVal
            if (b() < right) return -1
            val rightVal = i(right)
            return leftVal + middleVal + rightVal
        }

        /**
         * Builds the keyset from P(), writes it through a k_2 encoder into an in-memory stream and
         * returns the bytes; an IOException surfaces as GeneralSecurityException.
         */
        @Throws(GeneralSecurityException::class)
        fun B2.a_2.serializeKeyset(): ByteArray {
            return try {
                val outputStream = ByteArrayOutputStream()
                val keyset = P()
                try {
                    val serializedSize = keyset.a(null)
                    // Serialized size capped at 4096: 200 gives 200, and 10000 gives 4096.
                    val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
                    val encoder = k_2(outputStream, bufferSize)
                    keyset.f(encoder)
                    if (encoder.i > 0) {
                        encoder.l0()
                    }
                } finally {
                    // Closing a ByteArrayOutputStream leaves its contents intact, so toByteArray
                    // afterwards still returns everything written.
                    outputStream.close()
                }
                outputStream.toByteArray()
            } catch (e: IOException) {
                throw GeneralSecurityException("Serialize keyset failed")
            }
        }

        /**
         * API 30 and above go through o0_2.a and older releases through n0_2.a; both receive the
         * window and false.
         */
        fun setLightStatusBar(window: Window) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                o0_2.a(window, false)
            } else {
                n0_2.a(window, false)
            }
        }

        fun saveCloudBridgeCredentials(credentials: HashMap<String, Any?>) {
            val preferences =   com.facebook.p_2.a().getSharedPreferences(
                "com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE
            ) ?: return
            val datasetId = credentials["dataset_id"]
            val url = credentials["endpoint"]
            val accessKey = credentials["access_key"]
            // All three entries must be present and non-null; otherwise nothing is written and the
            // final call below is skipped.
            if (datasetId == null || url == null || accessKey == null) {
                return
            }
            val editor =preferences.edit()
            // Values are stored via toString, so non-string entries such as numbers are written in
            // their string form.
            editor.putString("dataset_id", datasetId.toString())
            editor.putString("endpoint", url.toString())
            editor.putString("access_key", accessKey.toString())
            editor.apply()
            com.facebook.p_2.i(com.facebook.B_2.APP_EVENTS)
        }

        /**
         * Order matters: both h() results are taken after t(3) and t(8) and before either
         * conditional t call.
         */
        @Suppress("FunctionName")
        fun J_2.skipHeaderFlags() {
            t(3)
            t(8)
            val flagGlobalTable = h()
            val flagLocalTable = h()
            if (flagGlobalTable) t(5)
            if (flagLocalTable) t(6)
        }

        @Suppress("FunctionName")
        fun J_2.skipColorTable() {
            // The i(2) value selects the path. 0 calls t(6) and returns; 1 makes one t call of
            // base × 7; 2 walks base entries; 3 does nothing after base is computed.
            val mode = i(2)
            if (mode == 0) {
                t(6)
                return
            }
            // A readExtendedBits result of 0 gives one entry; a -1 result gives zero entries.
            val base = readExtendedBits(5, 8, 16) + 1
            if (mode == 1) {
                t(base * 7)
            } else if (mode == 2) {
                val useFiveBitExtended = h()
                // A set flag gives bits 7 and baseBits 8 with scale 1. A clear flag gives 5 and 6,
                // with values multiplied by 5, e.g. i(6) = 36 gives 180.
                val scaleFactor = if (useFiveBitExtended) 1 else 5
                val bits = if (useFiveBitExtended) 7 else 5
                val baseBits = if (useFiveBitExtended) 8 else 6

                var index = 0
                while (index < base) {
                    // With h() set, t(7) is called and the code is 0, so the check below cannot
                    // advance index an extra step.
                    val code = if (h()) {
                        t(7)
                        0
                    } else {
                        if (i(2) == 3 && i(bits) * scaleFactor != 0) s()
                        val baseVal = i(baseBits) * scaleFactor
                        // s() is called once more unless baseVal is 0 or 180, then once
                        // unconditionally.
                        if (baseVal != 0 && baseVal != 180) s()
                        s()
                        baseVal
                    }
                    // A set flag here makes the next entry be skipped
                    if (code != 0 && code != 180 && h()) index++
                    index++
                }
            }
        }

        @Suppress("NAME_SHADOWING")
        fun File.md5Hex(): String {
            // Non-files, and any failure while hashing, yield an empty string rather than an
            // exception.
            if (!isFile) return ""
            val BUFFER = 1024
            val HEX_DIGITS = charArrayOf(
                '0',
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                'a',
                'b',
                'c',
                'd',
                'e',
                'f'
            )
            var `in`: BufferedInputStream? = null
            try {
                val digest = MessageDigest.getInstance("MD5")
                `in` = BufferedInputStream(FileInputStream(this))
                val buffer = ByteArray(BUFFER)
                var read: Int
                // Feeds the digest in 1024-byte chunks using only the count actually read, so a
                // short final chunk is handled.
                while (`in`.read(buffer, 0, BUFFER).also { read = it } != -1) {
                    digest.update(buffer, 0, read)
                }
                if (!TextUtils.isEmpty(null)) {
                    throw NullPointerException()
                }
                `in`.close()
                val fullKey = digest.digest()
                if (fullKey == null || fullKey.size <= 0) {
                    return ""
                }
                // Two lowercase hex digits per byte, high nibble first; MD5's 16 bytes give 32
                // characters. ushr plus the 0x0f mask drop sign extension, e.g. byte -85 (0xAB)
                // gives 'a' then 'b'.
                val chars = CharArray(fullKey.size * 2)
                var index = 0
                for (b in fullKey) {
                    chars[index++] = HEX_DIGITS[(b.toInt() ushr 4) and 0x0f]
                    chars[index++] = HEX_DIGITS[b.toInt() and 0x0f]
                }
                return String(chars)
            } catch (e: Exception) {
                // A failing close is swallowed so that the empty-string result is still returned.
                runCatching { `in`?.close() }
                return ""
            }
        }
    }

    /**
     * Subclasses implement these two; no companion helper calls them.
     */
    abstract fun process(items: List<*>, key: String): List<*>

    abstract fun write(bytes: ByteArray, offset: Int, length: Int)
}

/** Sets a click listener that ignores repeated taps within a second (see the companion's form). */
fun View.setDebouncedClickListener(action: () -> Any?) {
    // The wrapper lambda discards action's result, so lambdas returning any value fit the
    // Unit-returning listener.
    setOnClickListener(DebouncedClickListener(1000L) { action() })
}
