/*
 * Exposes the range offset until toIndex of a parent list as a read-only view, bounds-checked at
 * construction, with each get shifted by offset into the parent.
 */
package app.list

import java.util.RandomAccess

class SubList(
    val list: ReadOnlyList,
    val offset: Int,
    toIndex: Int
) : ReadOnlyList(), RandomAccess {
    init {
        checkRangeBounds(offset, toIndex, list.size)
    }

    override val size: Int = toIndex - offset

    override fun get(index: Int): Any? {
        checkElementIndex(index, size)
        return list[offset + index]
    }
}
