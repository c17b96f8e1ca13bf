/*
 * A char interval that counts as empty when start is after end. Every empty range is equal to
 * every other and hashes to -1, and EMPTY is built from code 1 down to code 0 so that it is empty.
 */
package ranges

class CharRange(start: Char, end: Char) : QueryConfig(start, end) {

    
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                this.start == other.start && this.end == other.end)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start.toInt() + end.toInt())

    fun isEmpty(): Boolean = start > end

    override fun toString(): String = "$start..$end"

    companion object {

        const val ZERO = 0

        val EMPTY = CharRange(1.toChar(), 0.toChar())
    }
}
