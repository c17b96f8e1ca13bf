/*
 * Holds the binding and view model for the add-photo row that PhotoAdapter shows at position 0.
 */
package app.feedback

import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedbackItemPhotoAddBinding

class AddPhotoViewHolder(
    val binding: FeedbackItemPhotoAddBinding,
    val viewModel: FeedbackViewModel,
) : RecyclerView.ViewHolder(binding.root)
