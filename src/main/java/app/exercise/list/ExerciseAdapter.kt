/*
 * Shows the exercise library as a RecyclerView list that mixes exercise rows with native ad rows,
 * and has a slot for a header banner row. Items live in an AsyncListDiffer. getItemViewType maps
 * each position to a type (0 exercise, 1 ad, 1000 header), onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it from the item at the same position. When
 * hasHeader is true, the list index is the adapter position minus one in all three methods. The
 * showSections flag is changed from outside and decides whether rows show their type as a section
 * letter.
 */
package app.exercise.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import com.zenlavo.ads.databinding.LayoutNativeAdContainerBinding as AdContainerBinding
import app.databinding.AdItemHolder as NativeAdItem
import app.ui.dialog.CropLeftHalfTransformation
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.ClickHandler as ItemClickHandler
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valledex.gymworkout.databinding.ItemExerciseLibraryBinding
import app.workout.util.AppUtils
import banner.ItemBannerPremiumBinding
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.data.model.WorkoutExerciseDetail
import com.bumptech.glide.Glide
import app.util2.gone
import app.util2.visible
import prefs.AppPrefs
import java.util.Locale

/**
 * The context is used for string lookups and image loading in rows; showAds decides whether
 * non-exercise items get the ad view type.
 */
class ExerciseAdapter(
    val context: Context,
    val showAds: Boolean,
    val callback: ExerciseListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // The premium flag is read, but the header row stays hidden either way.
        AppPrefs.sharedPreferences.getBoolean("prefs_premium_key", false)
    }

    val hasHeader = false
    var showSections = true
    /**
     * Assigned in the init block at the end of the class, which runs after the initializers above
     * it; new lists go through submitList so the diff is computed off the main thread.
     */
    val differ: AsyncListDiffer<Any>

    fun getItems(): List<Any> {
        val list = this.differ.currentList
        return list
    }

    override fun getItemViewType(i: Int): Int {
        if (this.hasHeader && i == 0) {
            return 1000
        }
        val position = if (this.hasHeader) i - 1 else i
        // With showAds off, every item gets type 0, ads included, so a non-exercise item then gets
        // an exercise holder that onBindViewHolder leaves unfilled.
        return if (this.showAds && getItems().get(position) !is WorkoutExercise) 1 else 0
    }

    override fun getItemCount(): Int {
        val size = getItems().size
        return if (this.hasHeader) size + 1 else size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (this.hasHeader && i == 0) {
            if (viewHolder is PremiumBannerHolder) {
                viewHolder.binding.container.setOnClickListener(
                    ClickHandler(
                        viewHolder.adapter,
                        28
                    )
                )
                return
            }
            return
        }
        val position = if (this.hasHeader) i - 1 else i
        if (viewHolder is ExerciseViewHolder) {
            val any = getItems().get(position)
            if (any is WorkoutExercise) {
                // A blank type, or sections switched off, hides the letter view so a recycled row
                // keeps no stale letter.
                val str = if (this.showSections) any.type else ""
                if (!str.isBlank()) {
                    viewHolder.multiHolder.tvLibraryLetter.text = str
                    viewHolder.multiHolder.tvLibraryLetter.visible()
                } else {
                    viewHolder.multiHolder.tvLibraryLetter.gone()
                }
                // The catalog finds the image url from the English form of the name, so the lookup
                // does not depend on the device language.
                val stringInLocale: String = ExerciseCatalog.getStringInLocale(
                    viewHolder.adapter.context,
                    any.exerciseName,
                    Locale.ENGLISH
                )
                val context: Context = viewHolder.multiHolder.root.context
                val exerciseImageUrl: String? =
                    ExerciseCatalog.getExerciseImageUrl(context, stringInLocale)
                val context2: Context = viewHolder.adapter.context
                // Falls back to the placeholder image when there is no image url.
                val transform = exerciseImageUrl?.let {
                    // The corner radius is 8 dp turned into pixels, e.g. 16 px at density 2.0; the
                    // transforms apply in order: center crop, then the left-half crop, then
                    // rounding.
                    Glide.with(context2)
                        .load(it).transform(
                            CenterCrop(),
                            CropLeftHalfTransformation(),
                            RoundedCorners((8 * context2.resources.displayMetrics.density).toInt())
                        )
                } ?: Glide.with(context2).load(R.drawable.ic_exercise_holder)
                transform.into(viewHolder.multiHolder.ivImage)
                val findExerciseDetail: WorkoutExerciseDetail? =
                    AppUtils.findExerciseDetail(any)
                val multiHolder: ItemExerciseLibraryBinding = viewHolder.multiHolder
                val context3: Context = viewHolder.adapter.context
                multiHolder.tvLibraryName.text = context3.getString(any.exerciseName)
                // Joins the distinct focus areas with commas, then the detail labels with commas,
                // drops a blank part and joins the rest with a middle dot; e.g. focus areas Chest,
                // Chest, Triceps and no labels give "Chest, Triceps". With no detail found the
                // line is empty.
                val focusAreaText: String =
                    if (findExerciseDetail != null) listOf(
                        findExerciseDetail.focusArea.distinct()
                            .joinToString(", ") { context3.getString(it) },
                        AppUtils.getDetailLabelIds(findExerciseDetail)
                            .joinToString(", ") { context3.getString(it) }
                    ).filter { !it.isBlank() }.joinToString(" \u00b7 ") else ""
                viewHolder.multiHolder.tvLibraryFocus.text = focusAreaText
                viewHolder.multiHolder.root
                    .setOnClickListener(
                        ItemClickHandler(
                            13,
                            viewHolder.adapter,
                            any
                        )
                    )
            }
        } else if (viewHolder is AdViewHolder) {
            val any = getItems().get(position)
            // An ad view can have only one parent, so the container is emptied and the ad view is
            // detached from any earlier container before being added; adding a view that still has
            // a parent throws.
            if (any is NativeAdItem) {
                val group = viewHolder.itemView as ViewGroup
                if (group.childCount != 0) {
                    group.removeAllViews()
                }
                val adView = any.itemView
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                group.addView(adView)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        if (i == 0) {
            return ExerciseViewHolder(
                this,
                ItemExerciseLibraryBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
        // Any type other than 0 and 1000 gets an ad container holder.
        return if (i != 1000) {
            AdViewHolder(
                AdContainerBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).root
            )
        } else PremiumBannerHolder(
            this,
            ItemBannerPremiumBinding.bind(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_banner_premium, viewGroup, false)
            )
        )
    }

    init {
        val diffCallback =
            object : DiffUtil.ItemCallback<Any>() {
                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    // Exercises with the same id count as the same item, so a changed exercise is
                    // updated in place; other items such as ads match only by equality.
                    return if (oldItem is WorkoutExercise && newItem is WorkoutExercise)
                        oldItem.id == newItem.id
                    else oldItem == newItem
                }
            }
        this.differ = AsyncListDiffer(this, diffCallback)
    }
}
