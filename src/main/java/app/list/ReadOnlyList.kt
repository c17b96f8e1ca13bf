/*
 * Provides a list base whose mutators throw UnsupportedOperationException, while equality, hashing
 * and index searches are built on iteration and the list iterators created here. SubList, for one,
 * supplies size and get on top of it, and subList returns a view over this list rather than a
 * copy.
 */
package app.list

import app.core.ListIteratorImpl

abstract class ReadOnlyList : ReadOnlyCollectionBase(), MutableList<Any?> {
    override fun add(index: Int, element: Any?) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    /**
     * Equal to any List with the same size and equal elements in the same order, whatever its
     * class.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false

        if (other.size != size) return false
        val otherIterator = other.iterator()
        for (element in this) {
            if (element != otherIterator.next()) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 1
        for (e in this) {
            val eHash = e?.hashCode() ?: 0

            // Follows the List hash formula, so equal lists of other classes hash alike: [1, null]
            // gives 31*(31*1+1)+0 = 992.
            hashCode = 31 * hashCode + eHash
        }
        return hashCode
    }

    override fun indexOf(element: Any?): Int {
        var index = 0
        for (item in this) {
            if (item == element) return index
            index++
        }
        return -1
    }

    override fun iterator(): MutableIterator<Any?> = ListIteratorImpl(this, 4)

    override fun lastIndexOf(element: Any?): Int {
        val it = listIterator(size)
        while (it.hasPrevious()) {
            // After previous(), nextIndex() is the index of the element just returned, so the
            // first match found from the end is the last occurrence.
            if (it.previous() == element) return it.nextIndex()
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<Any?> = ReadOnlyListIterator(this, index)

    override fun removeAt(index: Int): Any? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun set(index: Int, element: Any?): Any? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Returns a live view; bounds are checked when the SubList is built.
        return SubList(this, fromIndex, toIndex)
    }

    companion object : ListCompanion() {
        private const val maxArraySize = Int.MAX_VALUE - 8
    }
}
