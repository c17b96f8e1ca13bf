/*
 * Displays a vertical list that mixes training exercises with native ad layouts, fed through
 * submitList and trimmed through removeItem. The view type is chosen per position from the item's
 * runtime type. EventRecord holders render TrainingExercise rows, while QueryConfig holders are
 * empty containers into which a prepared ad layout's root is moved at bind time. The items list is
 * shared by the diff, the bind step and the click handler, so any change to it needs a matching
 * notification to keep rows in step.
 */
package app.training

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListDiffCallback
import app.util4.AppHelpers
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.databinding.ItemTrainingBinding
import com.zenlavo.ads.databinding.LayoutItemNativeAdsBinding
import com.zenlavo.ads.databinding.LayoutNativeAdContainerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class TrainingAdapter(
    private val context: Context, private val showAds: Boolean, val onItemClick: (TrainingExercise) -> Unit,
    private val showPremiumBadge: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds both TrainingExercise entries and ad bindings; it is public and mutable, so an outside
     * edit must be followed by the matching notify call.
     */
    val items = ArrayList<Any>()

    fun submitList(newItems: List<Any>) {
        // The diff is computed while items still holds the old contents; computing it after the
        // clear would compare the new list with an empty one.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatched after the swap, so any rebind triggered here reads the new items.
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // With ads off, every row gets the exercise type, even an ad entry; with ads on, anything
        // that is not a TrainingExercise counts as an ad.
        return if (!showAds) TYPE_BLOCK
        else {
            if (items[position] is TrainingExercise) TYPE_BLOCK else TYPE_AD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_BLOCK) {
            val currentItem = ItemTrainingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

            return EventRecord(currentItem)
        }

        // The ad holder is only the inflated container root; its content is attached in
        // onBindViewHolder.
        return QueryConfig(
            LayoutNativeAdContainerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false).root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) ==
            TYPE_BLOCK) {
            val getItem = items[position]
            // Both the holder type and the item type are checked, so a mismatched pair binds
            // nothing and leaves the row as it was.
            if (holder is EventRecord &&
                getItem is TrainingExercise) {
                holder.bind(
                    getItem, showPremiumBadge)
            }
        }

        else {
            val getItem = items[position]
            if (holder is QueryConfig &&
                getItem is LayoutItemNativeAdsBinding) {
                val container = holder.itemView as ViewGroup
                if (container.childCount > 0)
                    container.removeAllViews()
                // 🔁 Gỡ adView khỏi parent cũ nếu đang gắn
                (getItem.root.parent as ViewGroup?)?.removeView(getItem.root)
                // A View can have only one parent, so addView throws IllegalStateException unless
                // the ad root was detached first.
                container.addView(getItem.root)
            }
        }
    }

    private inner class EventRecord(val binding: ItemTrainingBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(exercise: TrainingExercise, showPremiumBadge: Boolean) {
            with(binding) {
                if (showPremiumBadge)
                    // Visibility is set only when badges are enabled; otherwise ivPremium keeps
                    // whatever state the layout or an earlier bind left.
                    ivPremium.visibility = if (exercise.isPremium) View.VISIBLE else View.GONE

                tvTitle.text = exercise.title

                val density = context.resources.displayMetrics.density
                // Converts 8dp to pixels. For example, a density of 3.0 gives 24px, and toInt
                // truncates any fraction.
                val radius = (8 * density).toInt()
                val transform = RoundedCorners(radius)

                // The bundled fallback image, with the same crop and corners, is shown as a
                // thumbnail until exercise.image finishes loading.
                val fallback = Glide.with(context)
                    .asDrawable()
                    .load(R.drawable.fallback)
                    .transform(CenterCrop(), transform)

                Glide.with(context)
                    .asDrawable()
                    .load(exercise.image)
                    .transform(CenterCrop(), transform)
                    .thumbnail(fallback)
                    .into(ivImage)
                // Joins the number of workoutExercises with the localized label.
                tvWorkoutCount.text = AppHelpers.concatIntAndString(exercise.workoutExercises.size, context.getString(
                    R.string.workouts))
            }
        }

        init {
            itemView.setOnClickListener {
                val pos =
                    adapterPosition
                        // adapterPosition is NO_POSITION while the holder is being removed or is
                        // not yet laid out, so such clicks are dropped.
                        if (pos != RecyclerView.NO_POSITION)
                            // The cast assumes the clicked row holds a TrainingExercise.
                            onItemClick(items[adapterPosition] as TrainingExercise)
            }
        }
    }

    private class QueryConfig(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val TYPE_BLOCK = 0
        private const val TYPE_AD = 1
    }

    fun removeItem(ad: Any) {
        // Ads are matched by identity, not by equals
        val pos = items.indexOfFirst { it === ad }
        if (pos < 0)
            return

        // The item is removed without a diff, and only the removed position is notified, so the
        // rows after it shift up by one.
        items.removeAt(pos)
        notifyItemRemoved(pos)
    }
}
