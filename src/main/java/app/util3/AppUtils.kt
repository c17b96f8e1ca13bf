/*
 * Gathers stateless helpers in the companion object of an abstract class whose own members are
 * only declared here, never implemented. The helpers cover number and ISO-8601 duration parsing
 * into a packed Long, where the lowest bit says whether the rest holds nanoseconds or
 * milliseconds, and Gson element reading. They also cover sRGB-aware color blending, emoji font
 * lookup, WebView class loading and TypedArray resource resolution. Two dialog builders, for
 * height/weight and for rest timers, bind their inflated layouts and share state through Ref
 * holders. Each dialog builder passes these holders to its listener objects and to the picker
 * setup helpers below it.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.edit
import app.bodydetail.MeasureUnit
import app.callbacks.MultiplexTextWatcher
import app.exercise.adapter.ActionClickListener
import app.ui.dialog.PracticeDismissClickListener as DismissClickListener
import kotlin.time.DurationUnit
import app.time.RawDurations
import app.ui.dialog.UnitChangeCallback as PickerValueChangeListener
import app.ui.dialog.PreferenceStore
import app.ui.dialog.WeightUnitClickListener as SaveClickListener
import app.ui.dialog.SettingsCheckListener
import app.ui.dialog.TimerInputWatcher
import app.ui.dialog.ToggleClickListener
import attrs.AttrWrapper
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.permission.CustomSwitchCompat
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VersionInfo
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.shawnlin.numberpicker.NumberPicker
import compat.ContextResources
import durationlimits.DurationLimits
import fonthelpers.SignatureHelper
import font.FontLoader
import androidx.core.provider.FontRequest as MultiHolder
import interpolation.Interpolator
import jsonadapters.AppDatabase2
import ops.NodeOperations
import restbinding.RestTimerBinding
import sync.Node
import sync.NodeGroup
import sync.NodeKey
import timeconversion.DurationConversions
import app.view.ViewFinder as ViewLookup
import app.util2.AppUtils as ViewVisibility
import weightbinding.WeightInput
import java.io.EOFException
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.text.DecimalFormatSymbols
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Carries no fields or logic of its own; concrete subclasses must implement every abstract member
 * below, and the companion helpers never call them.
 */
abstract class AppUtils : NodeOperations {
    /**
     * Callback taking a node and a thread; the behaviour belongs entirely to the implementing
     * subclass.
     */
    abstract fun onWorkerStarted(node: Node?, thread: Thread?)

    /**
     * Takes the removed node and a second node; what the second one means is left to the
     * implementation.
     */
    abstract fun onEntryRemoved(node: Node?, next: Node?)

    /**
     * Lookup from a key to a node; implementations decide whether a missing key yields null.
     */
    abstract fun getNodeForKey(key: NodeKey?): Node?

    abstract fun canMergeStates(key: NodeKey?, expected: NodeGroup?, update: NodeGroup?): Boolean

    /**
     * Counterpart of the group-level merge check above: maps a key to its group, possibly null.
     */
    abstract fun getGroupForNode(key: NodeKey?): NodeGroup?

    abstract fun isEqualPair(key: NodeKey?, expected: Any?, update: Any?): Boolean

    /**
     * Node-level variant of the pair check just above; implementations decide both the comparison
     * and the merge rule.
     */
    abstract fun canMergePair(key: NodeKey?, expected: Node?, update: Node?): Boolean

    /**
     * Every helper here is static-style and keeps no state between calls, so helpers can be called
     * in any order.
     */
    companion object {
        /**
         * Treats a font scale of 1.3 or more as large: 1.3 returns true, 1.15 returns false.
         */
        fun isLargeFontScale(context: Context): Boolean {
            val configuration = context.resources.configuration
            val fontScale = configuration.fontScale
            // The comparison is inclusive, so a device set exactly to 1.3 already counts.
            return fontScale >= 1.3f
        }

        // Parse helpers
        fun parseLongClamped(str: String): Long {
            // Strings with more than 16 digits after the sign are checked by hand before parsing,
            // so that long all-digit input is clamped to the Long limits instead of overflowing.
            val length = str.length // Get the length of the string.
            // The sign test converts the first char to a one-character string and checks it is a
            // substring of "+-", so only '+' or '-' move the start index to 1.
            var i =
                if (length > 0 && str[0].toString() + "" in "+-") {
                    1
                } else {
                    0 // Determine if the string starts with a sign character ('+' or '-'), and adjust the index accordingly.
                }

            // The clamp check only runs when the digits after the sign number more than 16;
            // shorter strings go straight to the parser.
            if (length - i > 16) {
                // j tracks the first non-zero digit; it only advances while zeros are contiguous
                // from the start, so "000123…" gives j pointing at '1'.
                var j = i // Index of the first non-zero digit after the sign.
                var hasOverflow =
                    true // If the remaining length is greater than 16, assume potential overflow.

                // Loop through the characters of the string to verify its content.
                while (i < length) {
                    // Each char is classified as a zero, a digit 1 to 9, or anything else; ':' is
                    // the char after '9', so the range check rejects everything outside '1'..'9'.
                    val charAt = str[i]
                    if (charAt == '0') {
                        // If the current character is '0', update the indices to skip leading zeros.
                        if (j == i) {
                            j++
                        }
                    } else if (charAt < '1' || charAt >= ':') {
                        // Not a digit: leave the string to the regular parser.
                        hasOverflow = false
                        // A non-digit stops the scan; the regular parser below then decides, and
                        // will throw NumberFormatException for input like "12a…".
                        break
                    }
                    i++
                }

                // If the string is all digits and the length without leading zeros exceeds 16,
                // return the maximum or minimum possible value depending on the sign.
                if (hasOverflow && length - j > 16) {
                    // Example: "12345678901234567890" (20 digits, no leading zeros) returns
                    // Long.MAX_VALUE, and the same digits with a leading '-' return
                    // Long.MIN_VALUE.
                    return if (str[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }

            // If the string starts with a '+' sign, remove it before parsing.
            if (str.startsWith("+") && length > 1) {
                // A '+' followed by a digit is stripped before parsing, e.g. "+42" parses "42" and
                // returns 42.
                val next = str[1]
                if (next in '0'..'9') {
                    // With leading zeros, "+00000000000000000001" passes the clamp check (only one
                    // significant digit) and reaches this line, returning 1.
                    return (str.substring(1)).toLong() // Parse the modified string without the '+' sign.
                }
            }
            // Attempt to parse the string as a Long and handle any exceptions.
            return try {
                // Any remaining case, including empty strings and bare signs, is left to toLong,
                // which throws on invalid input.
                str.toLong() // Parse the string as a Long.
            } catch (e: NumberFormatException) {
                // The exception is passed on unchanged, so callers see the same
                // NumberFormatException that toLong raised.
                throw e // If parsing fails, throw the exception.
            }
        }

        /**
         * Reads one JSON value from the reader and maps stream failures to Gson's exception types,
         * turning an input with no tokens into JsonNull.
         */
        fun readJsonElement(jsonReader: JsonReader): JsonElement {
            // The caller's strictness is saved first so the finally block can always put it back,
            // even when parsing throws.
            val oldStrictness = jsonReader.strictness
            if (oldStrictness == Strictness.LEGACY_STRICT) {
                // Only LEGACY_STRICT is relaxed to LENIENT for the read; readers already LENIENT
                // or STRICT keep their own setting.
                jsonReader.strictness = Strictness.LENIENT
            }
            // isEmpty stays true until peek succeeds, and that is how the EOF handler tells an
            // empty document from one cut off mid-value.
            var isEmpty = true
            try {
                try {
                    // peek throws EOFException on input with no tokens; it is the only point where
                    // end-of-input counts as empty.
                    jsonReader.peek()
                    isEmpty = false
                    // The actual tree building is delegated to the shared element adapter; any
                    // failure inside it is re-mapped by the catches below.
                    return AppDatabase2.jsonElementAdapter.read(jsonReader) as JsonElement
                } catch (e: EOFException) {
                    if (isEmpty) {
                        // Empty input, such as "" or whitespace only, yields JsonNull rather than
                        // an error.
                        return JsonNull.INSTANCE
                    }
                    // End-of-input after the first token means the value was truncated, e.g.
                    // "{\"a\":", so it is reported as a syntax error.
                    throw JsonSyntaxException(e)
                } catch (e2: MalformedJsonException) {
                    throw JsonSyntaxException(e2)
                } catch (e3: IOException) {
                    // Other I/O failures are reported as JsonIOException, separate from malformed
                    // content.
                    throw JsonIOException(e3)
                } catch (e4: NumberFormatException) {
                    throw JsonSyntaxException(e4)
                }
            } catch (e5: StackOverflowError) {
                // Very deep nesting can exhaust the stack; the error is wrapped so callers get a
                // JsonParseException naming the reader.
                throw JsonParseException(
                    "Failed parsing JSON source: " + jsonReader + " to Json",
                    e5
                )
            } catch (e6: OutOfMemoryError) {
                // Out-of-memory on huge input is wrapped the same way as a stack overflow.
                throw JsonParseException(
                    "Failed parsing JSON source: " + jsonReader + " to Json",
                    e6
                )
            } finally {
                // Restoring strictness here keeps the reader's setting unchanged for the caller
                // whatever path exits the try.
                jsonReader.strictness = oldStrictness
            }
        }

        /**
         * Parses a whole string into one JSON element and rejects trailing content after that
         * element.
         */
        fun parseJsonElement(str: String): JsonElement {
            val stringReader = StringReader(str)
            try {
                try {
                    val jsonReader = JsonReader(stringReader)
                    val readJsonElement: JsonElement = readJsonElement(jsonReader)
                    // Trailing tokens are only rejected for non-null results: "1 2" throws, while
                    // an empty string returns JsonNull without the extra peek.
                    if (readJsonElement !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonSyntaxException("Did not consume the entire document.")
                    }
                    return readJsonElement
                } catch (e: MalformedJsonException) {
                    throw JsonSyntaxException(e)
                } catch (e2: NumberFormatException) {
                    throw JsonSyntaxException(e2)
                }
            } catch (e3: IOException) {
                // Errors from the reader or the final peek that are plain IOExceptions become
                // JsonIOException; malformed input and bad numbers become JsonSyntaxException.
                throw JsonIOException(e3)
            }
        }

        /**
         * Returns true when the Mobile Ads SDK version is 1.2.0 or newer, comparing major, then
         * minor, then micro.
         */
        fun isMobileAdsVersionAtLeast(): Boolean {
            val currentVersion = MobileAds.getVersion() // Get the current mobile ads SDK version.

            val requiredVersion = VersionInfo(
                1, // Major version
                2, // Minor version
                0  // Micro version
            )

            // Lexicographic check: 2.0.0 passes on major, 1.3.0 on minor, 1.2.0 on micro equality,
            // and 1.1.9 fails.
            return currentVersion.majorVersion > requiredVersion.majorVersion ||
                    currentVersion.majorVersion == requiredVersion.majorVersion &&
                    (
                            currentVersion.minorVersion > requiredVersion.minorVersion ||
                                    currentVersion.minorVersion == requiredVersion.minorVersion &&
                                    currentVersion.microVersion >= requiredVersion.microVersion
                            )
        }

        /**
         * Converts a fractional amount in sourceUnit to the packed duration form, choosing
         * nanosecond precision when it fits.
         */
        fun toDurationFromDouble(d: Double, sourceUnit: DurationUnit): Long {
            val unit = DurationUnit.NANOSECONDS
            val nanos = DurationConversions.convertDurationUnit(d, sourceUnit, unit)
            // NaN is rejected up front because it has no meaningful rounded value.
            if (nanos.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            // Rounding to the nearest nanosecond happens before the range check, so 1.5e-9 seconds
            // becomes 2 ns.
            val rounded = nanos.roundToLong()
            // The bounds are about ±4.61e18 ns (roughly 146 years); inside them the value keeps
            // nanosecond precision, outside it falls back to whole milliseconds.
            return if ((-4611686018426999999L <= rounded) && (rounded < 4611686018427000000L)) {
                toDurationFromNanos(rounded)
            } else {
                // The millisecond path reconverts from the original double instead of the rounded
                // nanos, so huge inputs keep as much precision as milliseconds allow.
                toDurationFromMillis(
                    DurationConversions.convertDurationUnit(
                        d,
                        sourceUnit,
                        DurationUnit.MILLISECONDS
                    ).roundToLong()
                )
            }
        }

        /**
         * Int-sized amounts in units up to SECONDS always fit the nanosecond range, since 2^31
         * seconds is about 2.1e18 ns, below 4.61e18.
         */
        fun toDurationFromInt(value: Int, sourceUnit: DurationUnit): Long {
            val unit = DurationUnit.NANOSECONDS
            // DurationUnit is ordered from NANOSECONDS up to DAYS, so compareTo(SECONDS) <= 0
            // selects nanoseconds, microseconds, milliseconds and seconds.
            return if (sourceUnit.compareTo(DurationUnit.SECONDS) <= 0) {
                toDurationFromNanos(
                    DurationConversions.convertDurationUnitOverflow(value.toLong(), sourceUnit, unit)
                )
            } else {
                // Minutes, hours and days can exceed the nanosecond range, so they take the
                // range-checked Long path.
                toDurationFromLong(value.toLong(), sourceUnit)
            }
        }

        /**
         * Converts a whole amount in sourceUnit to the packed duration, storing nanoseconds when
         * the value fits and clamped milliseconds otherwise.
         */
        fun toDurationFromLong(value: Long, sourceUnit: DurationUnit): Long {
            val unit = DurationUnit.NANOSECONDS
            // maxNsInUnit is the nanosecond limit expressed in sourceUnit; for SECONDS it is about
            // 4.6 billion seconds.
            val maxNsInUnit = DurationConversions.convertDurationUnitOverflow(
                4611686018426999999L,
                unit,
                sourceUnit
            )
            // Values beyond that limit in either direction cannot be held as nanoseconds, so they
            // are converted to milliseconds and clamped.
            if (-maxNsInUnit > value || value > maxNsInUnit) {
                // The millisecond count is clamped by DurationLimits.coerceMillis before packing,
                // so out-of-range input yields a bounded duration rather than a wrapped one.
                return toLongDurationRaw(
                    DurationLimits.coerceMillis(
                        DurationConversions.convertDurationUnitLong(
                            value,
                            sourceUnit,
                            DurationUnit.MILLISECONDS
                        )
                    )
                )
            }
            // Inside the limit the conversion to nanoseconds cannot exceed the packed range, e.g.
            // 3 seconds becomes 3,000,000,000 ns.
            return toDurationFromNanos(
                DurationConversions.convertDurationUnitOverflow(value, sourceUnit, unit)
            )
        }

        /**
         * Zero-pads single digits for timer fields: 5 gives "05", 12 stays "12".
         */
        fun formatTwoDigits(value: Int): String = if (value < 10) "0$value" else "$value"

        /**
         * Restores the ad SDK's video mute state from a saved bundle when one was saved.
         */
        fun restoreMuteVideo(savedState: Bundle?) {
            if (savedState == null) return
            // The key check keeps a bundle without "muteVideo" from forcing mute off through the
            // getBoolean default.
            if (savedState.containsKey("muteVideo")) {
                InneractiveAdManager.setMuteVideo(savedState.getBoolean("muteVideo", false))
            }
        }

        /**
         * Stores the minutes and seconds typed into two fields as one total-second count under the
         * given preference key.
         */
        fun saveTimerFromInputs(
            minutesInput: EditText,
            secondsInput: EditText,
            key: String?,
            context: Context
        ) {
            // Uses the same private preference file that showRestTimerDialog reads
            // "overall_rest_timer" from.
            val sharedPref =
                context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)

            // Blank or non-numeric text counts as 0, so an empty minutes field with "45" seconds
            // stores 45.
            val minutes = minutesInput.text.toString().toLongOrNull() ?: 0L
            val seconds = secondsInput.text.toString().toLongOrNull() ?: 0L

            // Example: "2" minutes and "30" seconds give 2 * 60 + 30 = 150; seconds above 59 are
            // simply added, so "1" and "90" give 150 as well.
            val totalSeconds = minutes * 60 + seconds
            // With a null key nothing is logged or written.
            key?.let {
                Log.e("TAG", "updateTimer: $totalSeconds")
                // The edit extension applies the change asynchronously by default.
                sharedPref.edit { putLong(it, totalSeconds) }
            }

        }

        /**
         * Converts an RGB color component from sRGB to Linear RGB.
         *
         * This applies the gamma expansion formula used in the sRGB standard:
         *
         * - If the input is less than or equal to 0.04045, it's divided by 12.92.
         * - Otherwise, it's raised to the power of 2.4 after adjusting brightness scaling.
         *
         * @param c The color component in sRGB range [0, 1].
         * @return The corresponding linear RGB value.
         */
        fun srgbToLinear(c: Float): Float {
            // Example: 0.5 maps to ((0.5 + 0.055) / 1.055)^2.4, about 0.214, while 0.04 takes the
            // linear branch and gives about 0.0031.
            return if (c <= 0.04045f) {
                c / 12.92f
            } else {
                ((c + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        /**
         * Converts an RGB color component from Linear RGB back to sRGB.
         *
         * This reverses the gamma expansion using the inverse formula from the sRGB standard:
         *
         * - If the input is less than or equal to 0.0031308, it's multiplied by 12.92.
         * - Otherwise, it's raised to the power of 1/2.4 and adjusted with scaling and offset.
         *
         * @param c The color component in linear RGB range [0, 1].
         * @return The corresponding sRGB value.
         */
        fun linearToSrgb(c: Float): Float {
            // Round trip of the srgbToLinear example: 0.214 maps back to about 0.5; the double
            // power call is converted to Float at the end.
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (Math.pow(c.toDouble(), (1 / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        /**
         * Parses an ISO-8601 duration with optional sign into the packed duration form, accepting
         * only days before 'T' and hours, minutes and seconds after it.
         */
        fun parseIsoDuration(str: String): Long {
            val length = str.length // Get the length of the string.
            // An empty string fails before any char access.
            if (length == 0) throw IllegalArgumentException("The string is empty") // Check if the string is empty.

            val charAt = str[0] // Get the first character of the string.
            val pos =
                if (charAt == '+' || charAt == '-') 1 else 0 // If the first character is '+' or '-', set pos to 1.
            // isNegative only reflects a leading '-'; '+' sets the start offset but leaves the
            // result positive.
            val isNegative =
                pos > 0 && str.isNotEmpty() && str[0] == '-' // Check for negative sign.
            // A bare sign such as "-" fails here with "No components".
            if (length <= pos) throw IllegalArgumentException("No components") // Ensure the string has components.
            // After the optional sign the next char must be 'P', so "1D" or "-D" is rejected.
            if (str[pos] != 'P') throw IllegalArgumentException() // Ensure the components start with 'P'.

            var pos2 = pos + 1
            // "P" alone, or "-P", has no components and is rejected.
            if (pos2 == length) throw IllegalArgumentException() // Ensure there are more characters to parse.
            var isTime = false // Flag to track whether we've encountered 'T' in the string.
            var units: DurationUnit? = null // To track the previously parsed unit.
            var value = 0L // Initialize the raw duration value.
            while (pos2 < length) {
                // 'T' switches to time units; a second 'T', or a 'T' at the very end as in "P1DT",
                // throws.
                if (str[pos2] == 'T') {
                    pos2++
                    if (isTime || (pos2 == length)) throw IllegalArgumentException()
                    isTime = true
                    continue
                }
                val unitStartIndex = pos2 // Record the position before parsing value.
                // The value span may contain digits, '+', '-' and '.', so per-component signs like
                // "PT-5M" are captured and handed to the number parsers.
                while (pos2 < str.length && str[pos2].let { it in '0'..'9' || it.toString() in "+-." }) {
                    pos2++ // Move position until the unit part is encountered (digits, '+', '-', or '.').
                }
                val valueString = str.substring(unitStartIndex, pos2) // Extract the value substring.
                // A unit letter with no number before it, such as "PTM", fails here.
                if (valueString.isEmpty()) throw IllegalArgumentException() // Ensure the value is not empty.
                val unitCharIndex = unitStartIndex + valueString.length // Move past the value part.
                // A number at the end of the string with no unit letter, such as "PT30", is
                // reported as a missing unit.
                if (unitCharIndex < 0 || unitCharIndex >= str.length) throw IllegalArgumentException(
                    "Missing unit for value $valueString"
                ) // Ensure the unit is present.
                val uc = str[unitCharIndex] // Get the unit character.
                pos2 = unitCharIndex + 1 // Move past the unit character.
                // Before 'T' only 'D' is allowed; "P1M" throws here because months are not
                // supported.
                val unit = if (!isTime) { // If we haven't encountered 'T', we should be parsing non-time units.
                    when (uc) {
                        'D' -> DurationUnit.DAYS // Parse 'D' as days.
                        else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $uc") // Invalid unit.
                    }
                } else {
                    when (uc) {
                        'H' -> DurationUnit.HOURS // Parse 'H' as hours.
                        'M' -> DurationUnit.MINUTES // Parse 'M' as minutes.
                        'S' -> DurationUnit.SECONDS // Parse 'S' as seconds.
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $uc") // Invalid unit.
                    }
                }

                // Units must strictly decrease in size, so "PT30S1M" and "PT1M1M" both throw; the
                // enum order runs from NANOSECONDS up to DAYS.
                if (units != null && units.compareTo(unit) <= 0) { // Check if units are in the correct order (descending).
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val precision =
                    valueString.indexOf('.') // Find the index of the decimal point in value.
                // A fraction is only split off for seconds; for other units a value containing '.'
                // goes to parseLongClamped and fails there.
                value =
                    if ((precision > 0) && (unit == DurationUnit.SECONDS)) { // If the value has a fractional part and unit is seconds.
                        // The integer part before '.' must be non-empty here because precision >
                        // 0, so ".5S" takes the whole-number path instead.
                        val beforePrecision =
                            valueString.substring(
                                0,
                                precision
                            ) // Substring before the decimal point.
                        // afterPrecision keeps the dot, e.g. ".5", which parseDouble reads as 0.5.
                        val afterPrecision =
                            valueString.substring(precision) // Substring after the decimal point.
                        // Example "PT1M30.5S": 60 s from the minute component, then 30 s plus 0.5
                        // s, all added in packed form for 90.5 seconds.
                        RawDurations.addRaw(
                            RawDurations.addRaw(
                                value,
                                toDurationFromLong(parseLongClamped(beforePrecision), unit)
                            ),
                            toDurationFromDouble(
                                java.lang.Double.parseDouble(
                                    afterPrecision
                                ), unit
                            )
                        )
                    } else { // If the value is just a whole number.
                        // Each component is added to the running total with RawDurations.addRaw,
                        // so components like "P1DT2H" sum to 26 hours.
                        RawDurations.addRaw(
                            value,
                            toDurationFromLong(parseLongClamped(valueString), unit)
                        )
                    }
                units = unit // Update the current unit.
            }
            // The sign is applied once at the end, so "-PT1H" gives minus one hour.
            return if (isNegative) RawDurations.negateRaw(value) // If the string was negative, negate the value.
            else value // Otherwise, return the parsed duration.
        }

        /**
         * Looks for an emoji font content provider installed with the system image and, if found,
         * builds a downloadable-font config for it; otherwise returns null.
         */
        fun findEmojiFontRequest(context: Context): androidx.emoji2.text.o_2? {
            // The helper used to read package signatures depends on the API level, with 28 as the
            // cut-over.
            val compatConfigHelper: SignatureHelper =
                if (Build.VERSION.SDK_INT >= 28) androidx.emoji2.text.c_2(21) else SignatureHelper(21)

            val pm = context.packageManager
            com.facebook.appevents.m_2.e(pm, "Package manager required to locate emoji font provider")

            // Look for the font provider by querying content providers
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Providers are found by the emoji font load action; flags 0 means no extra query
            // filters.
            val resolveInfos =
                pm.queryIntentContentProviders(intent, 0)

            var providerInfo: ProviderInfo? = null

            // The loop keeps the first provider whose application has FLAG_SYSTEM; any other match
            // resets providerInfo, so a non-system provider is never returned even if it comes
            // last.
            for (resolveInfo in resolveInfos) {
                // Entries without provider info are skipped and do not clear an earlier candidate.
                val info = resolveInfo.providerInfo ?: continue
                providerInfo = info

                val appInfo = info.applicationInfo
                if (appInfo != null &&
                    (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    // Provider is installed as part of system image. OK to use.
                    break
                }

                // Device has a font provider installed that is NOT bundled with system image.
                providerInfo = null
            }

            // No system provider found, or no provider at all, ends in the null return below.
            if (providerInfo != null) {
                val providerAuthority = providerInfo.authority
                val sign = providerInfo.packageName

                try {
                    // Signing signatures of the provider's package are read so the FontRequest can
                    // bind the font to those certificates.
                    val signatures = compatConfigHelper.getSigningSignatures(sign, pm)
                    val certificates = signatures.map { it.toByteArray() }
                    // FontRequest expects a list of certificate sets; all signatures here form one
                    // set.
                    val certList = listOf(certificates) // List<List<ByteArray>>

                    // The request combines the provider authority, its package, the fixed query
                    // "emojicompat-emoji-font" and the certificate list.
                    val request = MultiHolder(
                        providerAuthority,
                        sign,
                        "emojicompat-emoji-font",
                        certList
                    )

                    return androidx.emoji2.text.o_2(androidx.emoji2.text.n_2(context, request))
                } catch (
                    e: PackageManager.NameNotFoundException,
                ) {
                    // A package that disappears between the query and the signature read is
                    // logged, and the method falls through to return null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                }
            }

            return null
        }


        /**
         * Returns true when current equals newValue exactly, or when current is one pair of outer
         * parentheses whose trimmed content equals newValue.
         */
        fun matchesWrappedValue(current: String, newValue: String?): Boolean {
            if (current == newValue) return true
            // An empty current can only match by the equality above; an empty string is never
            // treated as wrapped.
            if (current.isEmpty()) return false

            // bracketLevel counts nesting depth; it must return to 0 only at the final char for
            // the whole string to be one group.
            var bracketLevel = 0
            for (i in current.indices) {
                val c = current[i]
                // Strings not starting with '(' are rejected at once, e.g. "abc" against "abc "
                // returns false.
                if (i == 0 && c != '(') return false // Must start with '('

                if (c == '(') {
                    bracketLevel++
                } else if (c == ')') {
                    bracketLevel--
                    if (bracketLevel == 0 && i != current.length - 1) {
                        // "(a)(b)" fails here: depth drops to 0 at index 2, before the end.
                        return false // Closing bracket should only appear at the end
                    }
                }
            }

            // Unbalanced input such as "((a)" or "(" leaves a nonzero depth and is rejected.
            if (bracketLevel != 0) return false

            val unwrapped = current.substring(1, current.length - 1)
            // Example: "( 42 )" against "42" strips the parens to " 42 ", trims to "42" and
            // returns true; "()" matches an empty newValue.
            return unwrapped.trim() == newValue
        }

        // Function to show the height/weight dialog
        fun showHeightWeightDialog(
            context: Context,
            user: User,
            pointType: MeasureUnit,
            isStartDialog: Boolean,
            listener: (Float, String, Int) -> Unit
        ) {
            // Builds and shows a picker dialog that edits either weight or height for the user,
            // and reports the result through listener when saved.
            val inflater = LayoutInflater.from(context)
            // The layout is inflated without a parent, so the dialog builder becomes its container
            // through setView.
            val view = inflater.inflate(2131492989, null, false)

            // Resolve every required child view; the id of the first missing one is reported.
            var missingId = 2131296613
            run bind@{
                // The run block works as a local binding step: each lookup either yields its view
                // or returns from the block with missingId naming the failed view.
                val grTwoUnit = ViewLookup.findChildViewById(2131296613, view) as Group? ?: return@bind
                missingId = 2131296614
                val grUnitCm = ViewLookup.findChildViewById(2131296614, view) as Group? ?: return@bind
                missingId = 2131297147
                val npUnit1 = ViewLookup.findChildViewById(2131297147, view) as NumberPicker? ?: return@bind
                missingId = 2131297148
                val npUnit2 = ViewLookup.findChildViewById(2131297148, view) as NumberPicker? ?: return@bind
                missingId = 2131297149
                val npUnitHeightCm =
                    ViewLookup.findChildViewById(2131297149, view) as NumberPicker? ?: return@bind
                missingId = 2131297435
                val cancelButton = ViewLookup.findChildViewById(2131297435, view) as TextView? ?: return@bind
                missingId = 2131297594
                val saveButton = ViewLookup.findChildViewById(2131297594, view) as TextView? ?: return@bind
                missingId = 2131297632
                val titleText = ViewLookup.findChildViewById(2131297632, view) as TextView? ?: return@bind
                missingId = 2131297669
                val labelView1 = ViewLookup.findChildViewById(2131297669, view) as TextView? ?: return@bind
                missingId = 2131297670
                val labelView2 = ViewLookup.findChildViewById(2131297670, view) as TextView? ?: return@bind
                missingId = 2131297671
                val metricUnitText = ViewLookup.findChildViewById(2131297671, view) as TextView? ?: return@bind
                missingId = 2131297672
                val imperialUnitText = ViewLookup.findChildViewById(2131297672, view) as TextView? ?: return@bind
                missingId = 2131297673
                // Several views are looked up without being kept, so the dialog still requires
                // them in the layout even though nothing here uses them.
                ViewLookup.findChildViewById(2131297673, view) as TextView? ?: return@bind
                missingId = 2131297675
                val labelView3 = ViewLookup.findChildViewById(2131297675, view) as TextView? ?: return@bind
                missingId = 2131297676
                val labelView4 = ViewLookup.findChildViewById(2131297676, view) as TextView? ?: return@bind
                missingId = 2131297677
                val labelView5 = ViewLookup.findChildViewById(2131297677, view) as TextView? ?: return@bind
                missingId = 2131297678
                val labelView6 = ViewLookup.findChildViewById(2131297678, view) as TextView? ?: return@bind
                missingId = 2131297707
                ViewLookup.findChildViewById(2131297707, view) as View? ?: return@bind
                missingId = 2131297708
                ViewLookup.findChildViewById(2131297708, view) as View? ?: return@bind
                missingId = 2131297744
                ViewLookup.findChildViewById(2131297744, view) as View? ?: return@bind

                // The root is cast to ConstraintLayout because the binding object and setView both
                // take it as the dialog's content.
                val layout = view as ConstraintLayout
                val binding = WeightInput(
                    layout, grTwoUnit, grUnitCm, npUnit1, npUnit2, npUnitHeightCm,
                    cancelButton, saveButton, titleText, labelView1, labelView2,
                    metricUnitText, imperialUnitText, labelView3, labelView4, labelView5,
                    labelView6
                )
                // The dialog is created before listeners are attached so the cancel and save
                // listeners can hold a reference to it.
                val builder = DialogBuilder(context, 2131886407)
                builder.setView(layout)
                val dialog = builder.create()

                // Set initial values and unit from user data
                val isPoint = pointType == MeasureUnit.POINT_KG
                // In weight mode, isStartDialog picks the target weight instead of the current
                // weight; height has no target variant.
                val currentValue = if (isPoint) {
                    if (isStartDialog) user.targetWeight else user.weight
                } else user.height

                val currentUnit = if (isPoint) {
                    if (isStartDialog) user.tarWeightUnit else user.weightUnit
                } else user.heightUnit

                // FloatRef and BooleanRef give the pickers, the toggles, the save listener and the
                // setup helper one shared mutable value and unit flag.
                val value = Ref.FloatRef()
                value.element = currentValue
                val isMetric = Ref.BooleanRef()
                // A unit code of 0 means metric; any other code starts the dialog in imperial.
                isMetric.element = currentUnit == 0

                // Suppresses picker callbacks while the pickers are being filled
                val isInitializing = Ref.BooleanRef()

                // Set dialog title and unit texts
                titleText.setText(
                    if (isPoint) {
                        // The title differs for the target-weight, current-weight and height
                        // cases.
                        if (isStartDialog) 2131821695 else 2131821964
                    } else {
                        2131821960
                    }
                )
                // The unit toggle labels swap between the weight and height variants.
                metricUnitText.setText(if (isPoint) 2131821143 else 2131820777)
                imperialUnitText.setText(if (isPoint) 2131821199 else 2131820991)
                saveButton.setBackgroundResource(2131165505)

                // Set up listeners for NumberPickers
                npUnit1.setOnValueChangedListener(
                    PickerValueChangeListener(isInitializing, value, isPoint, binding, isMetric, currentValue, currentUnit, 0)
                )
                // All three picker listeners share the same state holders and differ only in their
                // trailing number.
                npUnit2.setOnValueChangedListener(
                    PickerValueChangeListener(isInitializing, value, isPoint, binding, isMetric, currentValue, currentUnit, 1)
                )
                npUnitHeightCm.setOnValueChangedListener(
                    PickerValueChangeListener(isInitializing, value, isPoint, binding, isMetric, currentValue, currentUnit, 2)
                )

                // Unit switch listeners
                metricUnitText.setOnClickListener(
                    ToggleClickListener(isMetric, isInitializing, binding, isPoint, value, context, currentValue, currentUnit, 0)
                )
                // Both unit toggles receive the same shared state, so switching units updates the
                // value the save listener will read.
                imperialUnitText.setOnClickListener(
                    ToggleClickListener(isMetric, isInitializing, binding, isPoint, value, context, currentValue, currentUnit, 1)
                )

                // Set up click listeners for cancel and save buttons
                cancelButton.setOnClickListener(DismissClickListener(dialog, 1))
                // Save receives the shared value and unit flag, plus the caller's listener and the
                // dialog.
                saveButton.setOnClickListener(
                    SaveClickListener(binding, isMetric, isPoint, value, context, listener, dialog)
                )

                // Initialize NumberPickers after UI is ready
                initializeNumberPickers(
                    isInitializing,
                    binding,
                    isMetric,
                    isPoint,
                    value,
                    context,
                    currentValue,
                    currentUnit
                )

                // Pickers are filled by initializeNumberPickers before the dialog is shown, and
                // isInitializing keeps their value-change listeners from recomputing during that
                // fill.
                dialog.show()
                // The early return skips the NullPointerException below, which is reached only
                // when a lookup failed.
                return
            }
            // The exception names the resource of the first view that was not found, taken from
            // missingId.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        /**
         * Replaces a picker's range and labels with values and selects defaultIndex, using the
         * shared font and text size.
         */
        fun setupPicker(context: Context, picker: NumberPicker, values: Array<String>, defaultIndex: Int) {
            // displayedValues is cleared before minValue and maxValue change, so the old labels
            // are never paired with the new bounds.
            picker.displayedValues = null
            picker.minValue = 0
            // Indices run 0 to size - 1, so the picker's value is always an index into values,
            // which getPickerFloatValue relies on.
            picker.maxValue = values.size - 1
            picker.displayedValues = values
            // Out-of-range defaults are clamped: -5 becomes 0, and 300 with 201 labels becomes
            // 200; values must be non-empty, since coerceIn throws on an empty range.
            picker.value = defaultIndex.coerceIn(0..values.size - 1)
            picker.typeface = FontLoader.getFont(context, 2131230725)
            // The selected row uses the same typeface as the others.
            picker.setSelectedTypeface(picker.typeface)
            picker.setTextSize(context.resources.getDimension(2131099735))
            picker.setSelectedTextSize(context.resources.getDimension(2131099735))
        }

        // Function to update value from NumberPickers
        fun updateValueFromPickers(
            isInitializing: Ref.BooleanRef,
            value: Ref.FloatRef,
            isPoint: Boolean,
            binding: WeightInput,
            isMetric: Ref.BooleanRef,
            unitFactor: Float,
            currentValue: Float,
            currentUnit: Int
        ) {
            // Picker changes made by initializeNumberPickers are ignored while the flag is set, so
            // filling the pickers does not overwrite value.
            if (isInitializing.element) return
            val newValue: Float
            if (isPoint) {
                // Weight
                val nonDecimalDivision = getPickerFloatValue(binding.npUnit1)
                // Weight is the whole-number label plus the tenth picker's label divided by 10,
                // e.g. 72 and 5 give 72.5.
                var weight = getPickerFloatValue(binding.npUnit2) / 10.0f + nonDecimalDivision // Convert to decimal
                if (!isMetric.element) {
                    // Imperial weight is divided by unitFactor and rounded to a tenth; with
                    // 2.20462, 165.3 lb becomes 75.0.
                    weight = (weight / unitFactor * 10.0f).roundToInt() / 10.0f
                }
                newValue = weight
            } else if (isMetric.element) {
                // Metric height reads the centimetre label directly, e.g. 178.
                newValue = getPickerFloatValue(binding.npUnitHeightCm)
            } else {
                val footInches = getPickerFloatValue(binding.npUnit1) * 12
                // Imperial height converts feet and inches to centimetres and rounds to whole cm:
                // 5 ft 10 in is 70 in, times 2.54 is 177.8, giving 178.
                newValue = ((getPickerFloatValue(binding.npUnit2) + footInches) * 2.54f).roundToInt().toFloat()
            }
            // The shared value is always kept in metric units (kg or cm) whatever unit the pickers
            // show.
            value.element = newValue
            updateSaveButtonEnabled(value, currentValue, isMetric, currentUnit, binding)
        }

        // Helper to get float value from NumberPicker
        fun getPickerFloatValue(picker: NumberPicker): Float {
            // The picker value is turned into an index into displayedValues, so the visible label,
            // not the raw position, is returned.
            val indexOffset = picker.value - picker.minValue
            // Labels must be numeric; setupPicker fills them from integers, so "75" gives 75.0.
            val floatValue = picker.displayedValues[indexOffset].toFloat()
            return floatValue
        }

        // Helper function to update save button state
        fun updateSaveButtonEnabled(
            value: Ref.FloatRef,
            currentValue: Float,
            isMetric: Ref.BooleanRef,
            currentUnit: Int,
            binding: WeightInput
        ) {
            // Changes of 0.05 or less count as unchanged: from 70.0 kg a value of 70.04 keeps save
            // disabled, while 70.1 enables it.
            val valueDifference = abs(value.element - currentValue)
            val thresholdMet = valueDifference > 0.05f
            // The unit counts as changed when the current toggle differs from the stored unit code
            // (0 metric, 1 imperial), even if the value stays the same.
            val unitChanged = if (!isMetric.element) 1 != currentUnit else 0 != currentUnit
            // Save requires a positive value; NaN fails the comparisons and positive infinity
            // fails the MAX_VALUE check, so neither can be saved.
            binding.save.isEnabled =
                value.element <= Float.MAX_VALUE && value.element > 0f && (thresholdMet || unitChanged)
        }

        // Helper function to initialize NumberPickers
        fun initializeNumberPickers(
            isInitializing: Ref.BooleanRef,
            binding: WeightInput,
            isMetric: Ref.BooleanRef,
            isPoint: Boolean,
            value: Ref.FloatRef,
            context: Context,
            currentValue: Float,
            currentUnit: Int
        ) {
            // Raising the flag first keeps the value-change listeners from acting while the
            // pickers are filled.
            isInitializing.element = true
            // The two toggles mirror the shared unit flag so exactly one appears selected.
            binding.metricPicker.isSelected = isMetric.element
            binding.imperialPicker.isSelected = !isMetric.element

            if (isPoint) {
                ViewVisibility.hideView(binding.grUnitCm)
                ViewVisibility.showView(binding.grTwoUnit)

                // Weight in tenths, in lb when imperial
                val wholePart =
                    ((if (isMetric.element) value.element else value.element * 2.20462f) * 10.0f).roundToInt()

                val metric = isMetric.element
                // The metric range 30..250 kg and the imperial range 61..550 lb set the first
                // picker's bounds.
                val minWeight = if (metric) 30 else 61
                val maxWeight = if (metric) 250 else 550

                // Set up number picker for the whole number part
                val numberRange = Array(maxWeight - minWeight + 1) { (it + minWeight).toString() }
                // The whole-part index is counted from the minimum: 725 / 10 - 30 = 42 selects
                // "72"; values below the range are clamped by setupPicker.
                setupPicker(context, binding.npUnit1, numberRange, wholePart / 10 - minWeight)

                // Set up sub-unit picker for the fractional part (0 to 9)
                val subUnitRange = Array(10) { it.toString() }
                // The tenths picker takes the last digit, e.g. 725 % 10 = 5.
                setupPicker(context, binding.npUnit2, subUnitRange, wholePart % 10)

                // Set sub-unit label text
                binding.dot1.text = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
                binding.dot2.text = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
                binding.dot3.text = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

                // Set unit label based on the selected units
                val unitLabel = context.getString(if (isMetric.element) 2131821143 else 2131821199)
                binding.subUnit1.text = unitLabel
                binding.subUnit2.text = unitLabel
                binding.subUnit3.text = unitLabel
            } else if (isMetric.element) {
                // Metric height in cm
                ViewVisibility.showView(binding.grUnitCm)
                // INVISIBLE rather than a gone state keeps the two-unit group's space in the
                // layout while the cm picker is shown.
                binding.grTwoUnit.visibility = View.INVISIBLE

                // Set up a picker for the entire cm range (50 to 250 cm)
                val cmRange = Array(201) { (it + 50).toString() }
                setupPicker(
                    context,
                    binding.npUnitHeightCm,
                    cmRange,
                    value.element.roundToInt() - 50 // Adjust for 50 cm as minimum
                )
            } else {
                // Imperial height in feet and inches
                ViewVisibility.hideView(binding.grUnitCm)
                ViewVisibility.showView(binding.grTwoUnit)

                // Stored centimetres are turned into whole inches: 178 / 2.54 ≈ 70.08, rounded to
                // 70.
                val totalInches = (value.element / 2.54f).roundToInt() // Total inches

                // Set up feet picker (3 to 8 feet)
                val feetRange = Array(6) { (it + 3).toString() }
                // 70 inches gives 70 / 12 = 5 feet, index 2 in the 3..8 ft range.
                setupPicker(context, binding.npUnit1, feetRange, totalInches / 12 - 3)

                // Set up inches picker (0 to 11 inches)
                val inchesRange = Array(12) { it.toString() }
                // The remaining inches use the remainder, so 70 % 12 = 10.
                setupPicker(context, binding.npUnit2, inchesRange, totalInches % 12)

                // In imperial height mode the separator views show a string resource instead of
                // the decimal separator used for weight.
                binding.dot1.setText(2131820991)
                binding.dot2.setText(2131820991)
                binding.dot3.setText(2131820991)

                binding.subUnit1.setText(2131821122)
                binding.subUnit2.setText(2131821122)
                binding.subUnit3.setText(2131821122)
            }

            // Mark initialization as complete
            isInitializing.element = false
            // Update the save button state after initialization
            updateSaveButtonEnabled(value, currentValue, isMetric, currentUnit, binding)
        }

        fun showRestTimerDialog(context: Context, item: WorkoutExercise) {
            // Builds and shows a dialog editing the overall rest timer and the rest timer of one
            // workout exercise.
            val view = LayoutInflater.from(context).inflate(2131492978, null, false)

            // Resolve every required child view; the id of the first missing one is reported.
            var missingId = 2131296528
            run bind@{
                val minutesInput = ViewLookup.findChildViewById(2131296528, view) as EditText? ?: return@bind
                missingId = 2131296529
                val exerciseMinutesInput =
                    ViewLookup.findChildViewById(2131296529, view) as EditText? ?: return@bind
                missingId = 2131296534
                val secondsInput = ViewLookup.findChildViewById(2131296534, view) as EditText? ?: return@bind
                missingId = 2131296535
                val exerciseSecondsInput =
                    ViewLookup.findChildViewById(2131296535, view) as EditText? ?: return@bind
                missingId = 2131296593
                ViewLookup.findChildViewById(2131296593, view) as Guideline? ?: return@bind
                missingId = 2131296632
                val overallTimerGroup = ViewLookup.findChildViewById(2131296632, view) as Group? ?: return@bind
                missingId = 2131296633
                val exerciseTimerGroup = ViewLookup.findChildViewById(2131296633, view) as Group? ?: return@bind
                missingId = 2131297306
                val overallRestSwitch =
                    ViewLookup.findChildViewById(2131297306, view) as CustomSwitchCompat? ?: return@bind
                missingId = 2131297307
                val exerciseRestSwitch =
                    ViewLookup.findChildViewById(2131297307, view) as CustomSwitchCompat? ?: return@bind
                missingId = 2131297435
                val cancelButton = ViewLookup.findChildViewById(2131297435, view) as TextView? ?: return@bind
                missingId = 2131297444
                // Views looked up without being kept are still required by the layout for the
                // binding step to succeed.
                ViewLookup.findChildViewById(2131297444, view) as TextView? ?: return@bind
                missingId = 2131297445
                ViewLookup.findChildViewById(2131297445, view) as TextView? ?: return@bind
                missingId = 2131297561
                val overallOffText = ViewLookup.findChildViewById(2131297561, view) as TextView? ?: return@bind
                missingId = 2131297562
                val exerciseOffText = ViewLookup.findChildViewById(2131297562, view) as TextView? ?: return@bind
                missingId = 2131297594
                val saveButton = ViewLookup.findChildViewById(2131297594, view) as TextView? ?: return@bind
                missingId = 2131297632
                ViewLookup.findChildViewById(2131297632, view) as TextView? ?: return@bind
                missingId = 2131297650
                val exerciseNameText = ViewLookup.findChildViewById(2131297650, view) as TextView? ?: return@bind

                val layout = view as ConstraintLayout
                val binding = RestTimerBinding(
                    layout, minutesInput, exerciseMinutesInput, secondsInput, exerciseSecondsInput,
                    overallTimerGroup, exerciseTimerGroup, overallRestSwitch, exerciseRestSwitch,
                    cancelButton, overallOffText, exerciseOffText, saveButton, exerciseNameText
                )
                // The dialog is created before listeners are attached so cancel and save can
                // dismiss it.
                val builder = DialogBuilder(context, 2131887167)
                builder.setView(layout)
                val dialog = builder.create()
                // Two stores are used: PreferenceStore for the on/off flag and the raw preference
                // file for the timer length.
                val sharePref = PreferenceStore(context)
                val sharedPref = context.getSharedPreferences(
                    "app_shared_preference",
                    Context.MODE_PRIVATE
                )
                // The overall timer is stored in seconds and defaults to 60 when never saved.
                val initialTime = sharedPref.getLong("overall_rest_timer", 60L)
                val minutes = (initialTime / 60).toInt()
                // Example: 125 seconds split into 2 minutes and 5 seconds, shown as "02" and "05".
                val seconds = (initialTime - (minutes * 60)).toInt()
                Log.e("TAG", "updateTimer: ${formatTwoDigits(minutes)}  ${formatTwoDigits(seconds)}")

                // The exercise's own timer is split the same way, e.g. 90 gives 1 minute and 30
                // seconds.
                val exerciseTime = item.restTimer
                val exerciseMinutes = (exerciseTime / 60).toInt()
                val exerciseSeconds = (exerciseTime - (exerciseMinutes * 60)).toInt()

                // exerciseName is used as a string resource id, not as text.
                exerciseNameText.text = context.getString(item.exerciseName)
                minutesInput.setText(formatTwoDigits(minutes))
                secondsInput.setText(formatTwoDigits(seconds))
                exerciseMinutesInput.setText(formatTwoDigits(exerciseMinutes))
                exerciseSecondsInput.setText(formatTwoDigits(exerciseSeconds))
                // Only the on state is applied here: the switch is checked and the timer fields
                // are shown, while the off state keeps the layout's initial look.
                if (sharePref.getPreference(false, "overall_rest") as Boolean) {
                    overallRestSwitch.isChecked = true
                    ViewVisibility.hideView(overallOffText)
                    ViewVisibility.showView(overallTimerGroup)
                }
                // The exercise switch follows the item's own enableRest flag, not the shared
                // preference.
                if (item.enableRest) {
                    exerciseRestSwitch.isChecked = true
                    ViewVisibility.hideView(exerciseOffText)
                    ViewVisibility.showView(exerciseTimerGroup)
                }

                // Text watchers are attached after the fields are filled, so the initial setText
                // calls do not trigger them.
                minutesInput.addTextChangedListener(MultiplexTextWatcher(TimerInputWatcher(binding, context, 0), 0))
                secondsInput.addTextChangedListener(MultiplexTextWatcher(TimerInputWatcher(binding, context, 1), 0))
                exerciseMinutesInput.addTextChangedListener(
                    MultiplexTextWatcher(TimerInputWatcher(binding, context, 2), 0)
                )
                exerciseSecondsInput.addTextChangedListener(
                    MultiplexTextWatcher(TimerInputWatcher(binding, context, 3), 0)
                )
                // Cancel and save both hold the dialog so they can close it.
                cancelButton.setOnClickListener(DismissClickListener(dialog, 2))
                saveButton.setOnClickListener(ActionClickListener(binding, context, dialog, 3))

                // Switch listeners are added after isChecked was set above, so restoring the saved
                // state does not fire them; the overall switch writes through the preference
                // store, the exercise switch through the item.
                overallRestSwitch.setOnCheckedChangeListener(SettingsCheckListener(binding, sharePref, 0))
                exerciseRestSwitch.setOnCheckedChangeListener(SettingsCheckListener(binding, item, 1))

                dialog.show()
                return
            }
            // Reached only when a lookup failed; the message names the first missing view's
            // resource.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // Raw duration value holding milliseconds (lowest bit set).
        fun toLongDurationRaw(millis: Long): Long {
            // Example: 1500 ms packs to 1500 × 2 + 1 = 3001; the value must already be clamped so
            // the shift cannot overflow.
            return (millis shl 1) + 1L
        }

        /**
         * Milliseconds are stored at nanosecond precision when the converted value fits the
         * nanosecond range, otherwise clamped and packed as milliseconds.
         */
        fun toDurationFromMillis(millis: Long): Long {
            // The bounds ±4611686018426 ms times 1,000,000 stay within ±4611686018426999999 ns, so
            // the multiplication cannot overflow.
            return if (-4611686018426L <= millis && millis < 4611686018427L) {
                // Example: 1500 ms becomes 1,500,000,000 ns, packed as 3,000,000,000.
                toDurationFromNanos(millis * 1000000)
            } else {
                toLongDurationRaw(DurationLimits.coerceMillis(millis))
            }
        }

        // Raw duration value holding nanoseconds (lowest bit clear).
        fun toDurationFromNanos(nanos: Long): Long {
            // Example: one second, 1,000,000,000 ns, packs to 2,000,000,000; callers keep nanos
            // within about ±4.61e18 so the shift does not overflow.
            return nanos shl 1
        }

        // Interpolates two ARGB colors, blending the RGB channels in linear space.
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colors return at once, skipping the gamma round trip and its rounding.
            if (startColor == endColor) {
                return startColor
            }
            // Alpha stays linear in 0..1; only the RGB channels are expanded with srgbToLinear
            // before blending.
            val startAlpha = (startColor shr 24 and 0xff) / 255.0f
            val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
            val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
            val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            // Each channel is blended by Interpolator with the same fraction; alpha uses the raw
            // values while RGB uses the linear ones.
            val alpha = Interpolator.interpolate((endColor shr 24 and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = Interpolator.interpolate(endRed, startRed, fraction, startRed)
            val green = Interpolator.interpolate(endGreen, startGreen, fraction, startGreen)
            val blue = Interpolator.interpolate(endBlue, startBlue, fraction, startBlue)
            // Blended channels are converted back to sRGB and scaled to 0..255; a linear midpoint
            // of 0.5 maps back to about 188, not 128.
            val redChannel = linearToSrgb(red) * 255.0f
            val greenChannel = linearToSrgb(green) * 255.0f
            val blueChannel = linearToSrgb(blue) * 255.0f
            // Alpha is rounded and moved into the top byte before the RGB bytes are combined.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val colorBits = (Math.round(redChannel) shl 16) or alphaBits or (Math.round(greenChannel) shl 8)
            // Blue fills the low byte; rounding keeps each channel within 0..255 for inputs in
            // range.
            return Math.round(blueChannel) or colorBits
        }

        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Loads the support-library glue class through the WebView class loader without
         * initializing it, then calls its static factory method by reflection.
         */
        fun getWebViewProviderFactory(): InvocationHandler {
            // Passing false to Class.forName skips static initialization until the class is first
            // used; any missing class or method surfaces as one of the declared exceptions.
            return Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                getWebViewClassLoader()
            ).getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }

        // Prefers the referenced color resource over the inline attribute value.
        fun resolveColorStateList(context: Context, attrs: AttrWrapper, index: Int): ColorStateList? {
            // The wrapper's typedArray is cast to TypedArray, so the wrapper must have been built
            // from one.
            val typedArray = attrs.typedArray as TypedArray
            if (typedArray.hasValue(index)) {
                // getResourceId returns the default 0 when the attribute is not a resource
                // reference, which sends inline colors to the fallback.
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    // A referenced resource is loaded through ContextResources, and a null result
                    // also falls back to the inline value.
                    val colorStateList = ContextResources.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            // Fallback: the wrapper resolves the attribute itself, and returns null when it has no
            // value.
            return attrs.getColorStateList(index)
        }

        /**
         * Same rule as resolveColorStateList but on a raw TypedArray: referenced resource first,
         * then the array's own value.
         */
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = ContextResources.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            // Returns null when the attribute is missing, since TypedArray.getColorStateList
            // yields null for undefined attributes.
            return array.getColorStateList(index)
        }

        /**
         * Resolves a drawable attribute, loading a referenced resource first and falling back to
         * the array's own drawable.
         */
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = com.facebook.appevents.g_2.l(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            // An attribute that is absent or has no loadable resource ends here, which may return
            // null.
            return array.getDrawable(index)
        }

        // Before API 28 the loader is taken from the hidden WebView factory.
        fun getWebViewClassLoader(): ClassLoader? {
            // From API 28 the class loader is available through the public WebView API.
            if (Build.VERSION.SDK_INT >= 28) {
                return WebView.getWebViewClassLoader()
            }
            val factory: Any? = try {
                // Older releases expose the factory only through the non-public static getFactory,
                // so it is made accessible and invoked by reflection.
                val declaredMethod = WebView::class.java.getDeclaredMethod("getFactory")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(null)
            } catch (e: NoSuchMethodException) {
                // Each reflection failure is wrapped in an unchecked RuntimeException, so callers
                // need no checked-exception handling.
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
            // The factory's class loader is the one that loaded the WebView implementation; a null
            // factory throws NullPointerException here.
            return factory!!.javaClass.classLoader
        }
    }
}
