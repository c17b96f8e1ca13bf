/*
 * DiffUtil callback that uses equals for both item identity and contents, so an edited item shows
 * up as a removal plus an insertion, never as a change.
 */
package app.ui.dialog

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    val oldList: List<Any?>,
    val newList: List<Any?>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
