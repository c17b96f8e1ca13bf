/*
 * Steps from start toward end by step and returns end as the final value. When start is already
 * past end for the step's sign, hasNext is false from the start.
 */
package ranges

class CharProgressionIterator(start: Char, private val end: Char, private val step: Int) : Iterator<Char> {
    private var hasMore = if (step > 0) start <= end else start >= end
    private var next = if (hasMore) start.toInt() else end.toInt()

    override fun hasNext() = hasMore

    override fun next(): Char {
        val value = next
        if (value == end.toInt()) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
