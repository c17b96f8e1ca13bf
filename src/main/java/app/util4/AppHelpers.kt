/*
 * Collects small stateless helpers: lookups that turn integer codes into brackets or names,
 * coordinate arithmetic, billing result builders, log and metric string builders, and map or list
 * insertions. Each function works only on its arguments and the objects passed to it, with no
 * shared state, so the functions can be called in any order.
 */
package app.util4

import android.net.Uri
import android.util.Pair
import app.common.ArrayUtils
import app.common.EventRecord
import app.matchers.ObjectMatcher
import app.targets.MatchTarget
import com.android.billingclient.api.BillingResult
import com.inmobi.media.a2_2
import com.inmobi.media.e2_2
import com.inmobi.media.gi
import com.inmobi.media.l1_2
import com.inmobi.media.p9_2

object AppHelpers {

    /**
     * Codes 1 and 3 give a brace and codes 2 and 4 give a square bracket, matching
     * getCloseBracket; any other code throws NullPointerException.
     */
    fun getOpenBracket(type: Int): Char {
        return when (type) {
            1 -> '{'
            2 -> '['
            3 -> '{'
            4 -> '['
            else -> throw NullPointerException()
        }
    }

    fun getCloseBracket(type: Int): Char {
        return when (type) {
            1 -> '}'
            2 -> ']'
            3 -> '}'
            4 -> ']'
            else -> throw NullPointerException()
        }
    }

    /**
     * Returns its argument unchanged for 1 to 4 and throws NullPointerException otherwise, so it
     * works as a range check.
     */
    fun toNormalizedIndex(value: Int): Int {
        return when (value) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }
    }

    /**
     * Maps a value from one axis to another: value 5, origin 2, scale 3 and offset 1 give (5 - 2)
     * * 3 + 1 = 10.
     */
    fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
        return (value - origin) * scale + offset
    }

    /**
     * For left 10, width 50, scrollX 5 and totalWidth 40 the result is 10 + 50 - 5 - 40 = 15;
     * negative results are returned unchanged.
     */
    fun netOffset(left: Int, width: Int, scrollX: Int, totalWidth: Int): Int {
        return left + width - scrollX - totalWidth
    }

    fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult {
        val builder = BillingResult.newBuilder()
        builder.setResponseCode(responseCode)
        builder.setDebugMessage(debugMessage)
        return builder.build()
    }

    fun concatIntAndString(number: Int, label: String): String {
        return number.toString() + label
    }

    fun appendUri(uri: Uri, label: String): String {
        val sb = StringBuilder(label)
        sb.append(uri)
        return sb.toString()
    }

    /**
     * Uses the runtime class, so an Int argument, boxed as a Number, gives java.lang.Integer
     * followed by label.
     */
    fun concatClassName(obj: Number, label: String): String {
        return obj.javaClass.name + label
    }

    fun buildAdLog(context: String, level: String, action: String, obj: a2_2): String {
        val sb = StringBuilder(action)
        sb.append(obj)
        return sb.toString()
    }

    fun buildEventLog(context: String, level: String, action: String, obj: e2_2): String {
        val sb = StringBuilder(action)
        sb.append(obj)
        return sb.toString()
    }

    fun buildRequestLog(context: String, level: String, action: String, obj: gi): String {
        val sb = StringBuilder(action)
        sb.append(obj)
        return sb.toString()
    }

    /**
     * Returns the builder instead of a String, so the caller can append more text.
     */
    fun buildRequestLogWithSuffix(context: String, level: String, action: String, obj: gi, suffix: String): StringBuilder {
        val sb = StringBuilder(action)
        sb.append(obj)
        sb.append(suffix)
        return sb
    }

    /**
     * Passes the five values to ArrayUtils.requireNonNegative in argument order, a through e.
     */
    fun checkAllNonNegative(a: Int, b: Int, c: Int, d: Int, e: Int) {
        ArrayUtils.requireNonNegative(a)
        ArrayUtils.requireNonNegative(b)
        ArrayUtils.requireNonNegative(c)
        ArrayUtils.requireNonNegative(d)
        ArrayUtils.requireNonNegative(e)
    }

    /**
     * The label comes first, then the number: label "count=" and value 4 log "count=4" under tag.
     */
    fun sendLogMessage(value: Int, label: String, tag: String) {
        val sb = StringBuilder(label)
        sb.append(value)
        val msg = sb.toString()
        EventRecord.log(tag, msg)
    }

    /**
     * keyA is written before keyB, so when the two keys are equal the map keeps b.
     */
    fun putTwoIntEntries(a: Int, map: HashMap<in String, in Int>, keyA: String, b: Int, keyB: String) {
        map.put(keyA, a)
        map.put(keyB, b)
    }

    /**
     * Builds tag followed by the payload's text, then hands label and that message to sender.c;
     * reportEvent builds the same message for sender.a.
     */
    fun sendMetric(tag: String, payload: l1_2, sender: p9_2, label: String) {
        val sb = StringBuilder(tag)
        sb.append(payload)
        val msg = sb.toString()
        sender.c(label, msg)
    }

    fun sendMetricWithSuffix(tag: String, payload: String, sender: p9_2, label: String) {
        val sb = StringBuilder(tag)
        sb.append(payload)
        sender.b(label, sb.toString())
    }

    fun addNamedPair(list: ArrayList<in Pair<String, String>>, name: String, value: String) {
        val pair = Pair(name, value)
        list.add(pair)
    }

    /**
     * A null valueA is stored as a null value under keyA rather than skipped.
     */
    fun putIntegerEntries(map: HashMap<in String, in Int?>, keyA: String, valueA: Int?, valueB: Int, keyB: String) {
        map.put(keyA, valueA)
        map.put(keyB, valueB)
    }

    fun matchesTarget(matcher: ObjectMatcher, label: String, target: MatchTarget, arg: String, targetArg: MatchTarget): Boolean {
        return matcher.accepts(targetArg)
    }

    fun reportEvent(tag: String, payload: l1_2, sender: p9_2, label: String) {
        val sb = StringBuilder(tag)
        sb.append(payload)
        val msg = sb.toString()
        sender.a(label, msg)
    }

    fun getAlignmentName(value: Int): String {
        return when (value) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }

    /**
     * Unlike the other lookups here, an unknown code returns the four-letter string "null" instead
     * of throwing.
     */
    fun getJsonTokenName(value: Int): String {
        return when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
