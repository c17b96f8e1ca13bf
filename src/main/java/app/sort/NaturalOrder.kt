/*
 * Compares values by their own natural ordering, either as is or flipped, and provides one shared
 * instance for each direction.
 */
package app.sort

import java.util.Comparator

class NaturalOrder(val order: Int): Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (order) {
            // Values that are not Comparable throw ClassCastException. For example, compare(1, 2)
            // is negative here and positive for DESCENDING.
            ORDER_ASC -> (o1 as Comparable<Any>).compareTo(o2)
            else -> (o2 as Comparable<Any>).compareTo(o1)
        }
    }

    override fun reversed(): Comparator<Any> {
        return when (order) {
            ORDER_ASC -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        private const val ORDER_ASC = 0
        private const val ORDER_DESC = 1

        val ASCENDING = NaturalOrder(ORDER_ASC)
        val DESCENDING = NaturalOrder(ORDER_DESC)
    }
}
