/*
 * Holds one photo row's binding and view model; the binding root must be a FrameLayout.
 */
package app.feedback

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPhotoBinding

class PhotoViewHolder(
    val binding: ItemPhotoBinding,
    val viewModel: FeedbackViewModel,
) : RecyclerView.ViewHolder(binding.root as FrameLayout)
