/*
 * Wraps one ArrayList that different methods read in different shapes. As header name/value pairs
 * it is stored flat, as alternating name then value. Other methods treat it as TimedEntry objects
 * kept in ascending start order, as encoded key=value strings, or as ClassPair items. Each method
 * casts the elements it reads, so an instance must hold only the kind its callers use. Otherwise a
 * ClassCastException follows.
 */
package net.selrelio

import Hb.DialogUtils
import I7.ArrayBackedList
import I7.NativeAdsUtil
import Z3.ClassPair
import com.facebook.u_2
import l1.TimedEntry
import v0.Assertions
import yb.HeaderBlock
import java.net.URLEncoder
import java.util.Locale

class HeaderList : QueryConfig, u_2 {
    val namesAndValues: ArrayList<Any?>

    /**
     * Type 4 preallocates room for 20 elements; every other type uses the default capacity.
     */
    constructor(type: Int) {
        namesAndValues = if (type == 4) ArrayList<Any?>(20) else ArrayList<Any?>()
    }

    constructor(namesAndValues: ArrayList<Any?>) {
        this.namesAndValues = namesAndValues
    }

    /**
     * Inserts the entry after every entry with an equal or earlier start, which keeps starts
     * ascending. It returns whether the entry is the one active at position. Example: starts [0,
     * 10], new start 5 with no end, position 12. The entry at 10 has begun by 12, so the result is
     * false and the entry goes at index 1.
     */
    override fun addEntry(entry: TimedEntry?, position: Long): Boolean {
        val startTime = entry!!.startTime
        Assertions.checkArgument(startTime != TIME_UNSET)
        var isCurrent = startTime <= position && (entry.endTime == TIME_UNSET || position < entry.endTime)
        var insertAt = -1
        var i = namesAndValues.size
        while (i-- > 0) {
            if (startTime >= (namesAndValues[i] as TimedEntry).startTime) {
                insertAt = i + 1
                break
            } else {
                if ((namesAndValues[i] as TimedEntry).startTime <= position) {
                    isCurrent = false
                }
            }
        }
        // insertAt stays -1 when every existing entry starts later, so the entry goes first.
        namesAndValues.add(if (insertAt == -1) 0 else insertAt, entry)
        return isCurrent
    }

    override fun trackAt(timeUs: Long): NativeAdsUtil {
        // findIndex gives the count of entries started by timeUs, so trackStart - 1 is the latest
        // one started.
        val trackStart = findIndex(timeUs)
        return if (trackStart == 0) {
            ArrayBackedList.EMPTY
        } else {
            val canonicalTrack = namesAndValues[trackStart - 1] as TimedEntry
            val endTime = canonicalTrack.endTime
            // Nothing is returned once the latest entry has ended.
            if (endTime != TIME_UNSET && timeUs >= endTime) ArrayBackedList.EMPTY else canonicalTrack.value
        }
    }

    /**
     * Returns the latest start or end boundary at or before timeUs. Example: entries [0, end 5]
     * and [10]. At timeUs 7 the result is 5; at timeUs 3 it is 0.
     */
    override fun getSeekTime(timeUs: Long): Long {
        if (namesAndValues.isEmpty() || timeUs < (namesAndValues[0] as TimedEntry).startTime) {
            return TIME_UNSET
        }

        // Take the latest start or end time at or before timeUs.
        for (i in 1 until namesAndValues.size) {
            val periodStartUs = (namesAndValues[i] as TimedEntry).startTime
            if (timeUs == periodStartUs) {
                return periodStartUs
            } else if (timeUs < periodStartUs) {
                val previousPeriod = namesAndValues[i - 1] as TimedEntry
                val previousPeriodEndTimeUs = previousPeriod.endTime
                return if (previousPeriodEndTimeUs == TIME_UNSET || previousPeriodEndTimeUs > timeUs) {
                    previousPeriod.startTime
                } else {
                    previousPeriodEndTimeUs
                }
            }
        }

        // Use the last known period.
        val lastPeriod = namesAndValues[namesAndValues.size - 1] as TimedEntry
        val periodEndTimeUs = lastPeriod.endTime
        return if (periodEndTimeUs == TIME_UNSET || timeUs < periodEndTimeUs) {
            lastPeriod.startTime
        } else {
            periodEndTimeUs
        }
    }

    override fun clear() {
        namesAndValues.clear()
    }

    /**
     * Returns the next boundary after timeUs, or Long.MIN_VALUE when none remains. Example with
     * [0, end 5] and [10]: at timeUs 3 the result is 5, because that end comes before 10. At
     * timeUs 7 the result is 10.
     */
    override fun getPeriodStart(timeUs: Long): Long {
        if (namesAndValues.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (timeUs < (namesAndValues[0] as TimedEntry).startTime) {
            return (namesAndValues[0] as TimedEntry).startTime
        }
        for (i in 1 until namesAndValues.size) {
            val periodTimeUs = (namesAndValues[i] as TimedEntry).startTime
            if (timeUs < periodTimeUs) {
                val previousPeriodEndTimeUs = (namesAndValues[i - 1] as TimedEntry).endTime
                return if (previousPeriodEndTimeUs != TIME_UNSET && previousPeriodEndTimeUs > timeUs && previousPeriodEndTimeUs < periodTimeUs) {
                    previousPeriodEndTimeUs
                } else {
                    periodTimeUs
                }
            }
        }
        val endPosition = (namesAndValues[namesAndValues.size - 1] as TimedEntry).endTime
        return if (endPosition == TIME_UNSET || timeUs >= endPosition) {
            Long.MIN_VALUE
        } else {
            endPosition
        }
    }

    /**
     * Adds a single "key=value" string with a URL-encoded value, not a name/value pair, so it must
     * not share an instance with the header methods.
     */
    override fun e(key: String, value: String) {
        namesAndValues.add(
            String.format(
                Locale.US,
                "%s=%s",
                key,
                URLEncoder.encode(value, "UTF-8")
            )
        )
    }

    override fun removeBefore(positionUs: Long) {
        // Every entry with a start at or before positionUs is removed, including the one currently
        // active.
        val startInlineAdIndex = findIndex(positionUs)
        if (startInlineAdIndex > 0) {
            namesAndValues.subList(0, startInlineAdIndex).clear()
        }
    }

    fun addHeader(name: String, value: String) {
        DialogUtils.checkName(name)
        DialogUtils.checkValue(value, name)
        this.addNameValue(name, value)
    }

    fun addLine(line: String) {
        // The search starts at index 1, so a leading colon is kept in the name. For example,
        // ":status:200" gives name ":status" and value "200".
        val index = line.indexOf(':', 1)
        if (index != -1) {
            val name = line.substring(0, index)
            val value = line.substring(index + 1)
            this.addNameValue(name, value)
        } else if (line[0] == ':') {
            val value = line.substring(1)
            this.addNameValue("", value)
        } else {
            this.addNameValue("", line)
        }
    }

    fun addNameValue(name: String, value: String) {
        namesAndValues.add(name)
        // Only the value is trimmed; the name is stored as given.
        namesAndValues.add(value.trim())
    }

    fun build(): HeaderBlock {
        @Suppress("UNCHECKED_CAST")
        val namesAndValuesArray = (namesAndValues as ArrayList<String>).toTypedArray()
        return HeaderBlock(namesAndValuesArray)
    }

    /**
     * Scans names from the last pair backwards, so the most recently added match wins. Comparison
     * ignores case. lastIndex is the earliest slot with the same parity, and reaching it without a
     * match returns null.
     */
    fun getValue(name: String): String? {
        var index = namesAndValues.size - 2
        if (index >= 0) {
            val lastIndex = index % 2

            while (!name.equals(namesAndValues[index] as String, ignoreCase = true)) {
                val nextIndex = index - 2
                if (index == lastIndex) {
                    return null
                }

                index = nextIndex
            }

            return namesAndValues[index + 1] as String
        } else {
            return null
        }
    }

    fun removeAll(name: String) {
        var index = 0

        while (index < namesAndValues.size) {
            if (name.equals(namesAndValues[index] as String, ignoreCase = true)) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                // Both name and value were removed, so stepping back 2 before the +2 re-checks the
                // pair that moved into this slot.
                index += -2
            }
            index += 2
        }
    }

    /**
     * Returns the first index whose start is after timeUs. Because starts are ascending, that
     * index equals the number of entries started by timeUs.
     */
    fun findIndex(timeUs: Long): Int {
        for (index in 0 until namesAndValues.size) {
            if (timeUs < (namesAndValues[index] as TimedEntry).startTime) {
                return index
            }
        }

        return namesAndValues.size
    }

    /**
     * When from is already a to, the result is just to. Otherwise it gathers the subtypes of every
     * pair whose supertype accepts from and whose subtype is a to, without duplicates.
     */
    @Synchronized
    fun findSubclasses(
        from: Class<*>,
        to: Class<*>
    ): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        if (to.isAssignableFrom(from)) {
            result.add(to)
        } else {
            val iterator: Iterator<*> = namesAndValues.iterator()

            while (iterator.hasNext()) {
                val pair = iterator.next() as ClassPair
                val superType = pair.superType
                val subType = pair.subType
                if (superType.isAssignableFrom(from) && to.isAssignableFrom(subType) && !result.contains(subType)) {
                    result.add(subType)
                }
            }
        }

        return result
    }

    companion object {
        /**
         * Marks an unset start or end. It is a different value from Long.MIN_VALUE, which
         * getPeriodStart returns when there is no next boundary.
         */
        private const val TIME_UNSET = -9223372036854775807L
    }
}
