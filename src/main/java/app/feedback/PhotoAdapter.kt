/*
 * Shows the picked photos in a RecyclerView behind an add-photo row. Position 0 is always the
 * add-photo holder, and each later position p binds list item p-1, so the submitted list must hold
 * one entry more than the photos. Photo rows load their path with Glide and get a remove listener
 * carrying that path. Both holder types carry the shared FeedbackViewModel.
 */
package app.feedback

import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedbackItemPhotoAddBinding
import app.click.ClickHandler
import app.common.ItemClickListener
import app.ui.dialog.WorkoutDiffCallback
import app.databinding.ItemPhotoBinding
import app.layout.ViewInflater
import app.view.ViewFinder
import com.valledex.gymworkout.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Adapter over image path strings. Diffing runs on a single-thread executor shared by every
 * instance rather than on the shared default pool.
 */
class PhotoAdapter(
    private val viewModel: FeedbackViewModel,
) : ListAdapter<String, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(WorkoutDiffCallback(2) as DiffUtil.ItemCallback<String>)
        .setBackgroundThreadExecutor(createExecutor())
        .build()
) {

    companion object {
        /**
         * All adapter instances share one executor with its own thread.
         */
        private val sharedExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        /**
         * Returns the same executor on every call, so diffs from all adapters queue on its one
         * thread.
         */
        private fun createExecutor(): ExecutorService = sharedExecutor
    }

    // Position 0 is the add-photo item, the photos follow it
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // id reported when a required child view is missing
        var missingId = 2131296768
        // If the first id is found but the second is not, missingId keeps its starting value, so
        // the message names the second id. If the first is missing, missingId switches to it.
        if (viewType == 0) {
            // add-photo item layout
            val view = ViewInflater.inflate(parent, 2131493057, parent, false)
            if ((ViewFinder.findChildViewById(2131296748, view) as ImageView?) != null) {
                if ((ViewFinder.findChildViewById(2131296768, view) as ImageView?) != null) {
                    // The cast throws ClassCastException if the inflated root is not a
                    // FrameLayout.
                    val layout = view as FrameLayout
                    return AddPhotoViewHolder(
                        binding = FeedbackItemPhotoAddBinding.bind(layout), viewModel = viewModel
                    )
                }
            } else {
                missingId = 2131296748
            }
            // This is reached only when one of the two child views is absent. The message carries
            // the resource name looked up from missingId.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }

        // photo item layout
        val view = ViewInflater.inflate(parent, 2131493069, parent, false)
        // The photo layout must contain the same two child ids as the add-photo layout, checked in
        // the same order.
        val removeButton = ViewFinder.findChildViewById(2131296748, view) as ImageView?
        if (removeButton != null) {
            val photo = ViewFinder.findChildViewById(2131296768, view) as ImageView?
            if (photo != null) {
                val layout = view as FrameLayout
                return PhotoViewHolder(
                    binding = ItemPhotoBinding.bind(layout), viewModel = viewModel
                )
            }
        } else {
            missingId = 2131296748
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddPhotoViewHolder) {
            holder.binding.root.setOnClickListener(ClickHandler(holder, 16))
        } else if (holder is PhotoViewHolder) {
            // Subtracting one skips the add-photo row. Position 1 reads item 0 and position n
            // reads item n-1, so the final list entry is never bound.
            val imagePath = getItem(position - 1)
            Log.e("TAG", "bind: $imagePath")
            val context = (holder.binding.root as FrameLayout).context
            // The path is parsed as a Uri. CenterCrop runs before RoundedCorners, so the corners
            // are rounded on the cropped image. The remove listener is replaced on every bind, so
            // a recycled holder carries its current path.
            Glide.with(context).load(imagePath.toUri())
                .transform(
                    CenterCrop(), RoundedCorners(
                        context.resources.getDimensionPixelSize(R.dimen.radius_8dp)
                    )
                ).into(holder.binding.ivImage as ImageView)

            (holder.binding.ivRemove as ImageView).setOnClickListener(
                ItemClickListener(7, holder, imagePath)
            )
        }
    }
}
