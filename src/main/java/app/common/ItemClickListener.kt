package app.common

import android.view.View
import app.feedback.PhotoViewHolder

/**
 * Row clicks that carry their item. Kind 7 is the remove button of a picked feedback photo: the
 * photo's path leaves the view model's image list, which redraws the row.
 */
class ItemClickListener(private val kind: Int, private val holder: Any, private val item: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = (holder as PhotoViewHolder).viewModel
        val images = viewModel.images.value?.toMutableList() ?: return
        images.remove(item as String)
        viewModel.images.value = images
    }
}
