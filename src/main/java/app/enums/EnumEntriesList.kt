/*
 * Wraps an enum's constants as a read-only list whose lookups read the slot at a constant's
 * ordinal instead of scanning, and serialization swaps in an EnumEntriesSerialized proxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import kotlin.collections.AbstractList as ReadOnlyList
import java.io.Serializable

/**
 * The constants of one enum class as a read-only list, each at its ordinal.
 */
class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) :
    ReadOnlyList<T>(), EnumEntries<T>, Serializable {
    private fun writeReplace(): Any {
        return EnumEntriesSerialized(this.entries)
    }

    override fun contains(element: T): Boolean {
        return (this.entries.getOrNull(element.ordinal) == element)
    }

    override fun get(index: Int): T {
        ReadOnlyList.Companion.checkElementIndex(index, this.entries.size)
        return this.entries.get(index)
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // An ordinal past the end, e.g. 3 in a 2-element array, makes getOrNull return null, so
        // the result is -1.
        return if (this.entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }

    override val size: Int
        get() = this.entries.size
}
