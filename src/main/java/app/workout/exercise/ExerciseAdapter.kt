/*
 * Shows a workout's exercises in a RecyclerView, followed by one extra ad row after the last
 * exercise. Items come from ListAdapter's currentList, compared by WorkoutDiffCallback. The item
 * count is one more than the list size, and the view type separates the extra slot (0) from
 * exercise rows (1). Exercise rows get an ExerciseViewHolder that keeps this adapter, so its
 * listeners can reach the shared viewModel, callBack and context. Binding expands a selected
 * exercise into a nested TrainingAdapter of sets, shows or hides the memo by its flags, loads the
 * image with Glide and writes the done/total set count.
 */
package app.workout.exercise

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExerciseBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransform
import com.valledex.gymworkout.databinding.ItemAddExerciseBinding as ItemAdBinding
import app.intro.IntroClickHandler as AdClickListener
import app.practice.tutorial.PracticeWorkoutViewModel
import app.progress.TrainingAdapter
import app.ui.dialog.CropLeftHalfTransformation as ImageStyleTransform
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.WorkoutDiffCallback
import app.util2.hide
import app.util2.show
import app.workout.callback.ExerciseCallback
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * context supplies strings, resources and Glide; viewModel and callBack are read by the holders
 * and listeners through this adapter.
 */
class ExerciseAdapter(
    val context: Context,
    val viewModel: PracticeWorkoutViewModel,
    val callBack: ExerciseCallback
) : ListAdapter<Any, RecyclerView.ViewHolder>(WorkoutDiffCallback(0)) {
    //the extra last position holds the ad item
    override fun getItemViewType(position: Int): Int {
        // With three exercises, positions 0 to 2 return 1, and position 3, equal to
        // currentList.size, returns 0 for the ad row.
        if (position == currentList.size) return 0
        return 1
    }

    override fun getItemCount(): Int {
        // The +1 keeps a slot for the ad row even when currentList is empty, so an empty list
        // still shows that one row.
        return currentList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            //exercise item
            ExerciseViewHolder(
                this,
                ItemExerciseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        } else {
            //ads
            ItemAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                // The listener is attached once at creation, and this holder is never bound, so
                // scrolling adds no further listeners.
                it.root.setOnClickListener(AdClickListener(this, 2))
                ExerciseItemHolder(it.root)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ExerciseViewHolder -> {
                // Guards the extra last position so the cast below only runs on real list items.
                if (position >= currentList.size) {
                    return
                }
                //bind exercises info
                val exercise = currentList[position] as WorkoutExercise
                with(holder.binding) {
                    // Only a selected exercise gets a fresh TrainingAdapter, which receives the
                    // holder as its ExerciseSetListener; collapsed rows hide the set group and
                    // both memo views.
                    if (exercise.isSelected) {
                        //bind recycler view with sets data
                        rvSets.adapter = TrainingAdapter(exercise, holder)
                        rvSets.layoutManager = LinearLayoutManager(rvSets.context)
                        rvSets.setHasFixedSize(true)

                        groupRep.show()
                        // ivClearText is hidden here but never shown, so when the memo is visible
                        // it keeps whatever visibility it already had.
                        if (exercise.isShowMemo) {
                            edtAddMemo.show()
                        } else {
                            edtAddMemo.hide()
                            ivClearText.hide()
                        }
                    } else {
                        groupRep.hide()
                        edtAddMemo.hide()
                        ivClearText.hide()
                    }

                    // The name is resolved in English only to look up the image URL, so the lookup
                    // does not depend on the device language; the visible title below uses the
                    // current locale.
                    val language = Locale.ENGLISH
                    val exerciseNameInEnglish = ExerciseCatalog.getStringInLocale(context, exercise.exerciseName, language)
                    val imageUrl = ExerciseCatalog.getExerciseImageUrl(context, exerciseNameInEnglish)
                    //load the exercise image, or the fallback drawable without a url
                    val request = imageUrl?.let {
                        // Transforms apply in order: center crop, then ImageStyleTransform, then
                        // corners rounded by 8dp converted to pixels, e.g. 16px at density 2.0.
                        Glide.with(context)
                            .load(it)
                            .transform(
                                CropTransform(),
                                ImageStyleTransform(),
                                CornerTransform((8 * context.resources.displayMetrics.density).toInt())
                            )
                    } ?: Glide.with(context).load(2131165784)
                    // Loading into ivExercise on every bind replaces any earlier Glide request for
                    // this recycled view.
                    request.into(ivExercise)
                    // With two of four sets in doneIndexes, the argument is "2/4", formatted into
                    // R.string.set.
                    val setString = holder.adapter.context.getString(R.string.set, "${exercise.doneIndexes.size}/${exercise.sets.size}")
                    tvExerciseName.text = context.getString(exercise.exerciseName)
                    tvSetCount.text = setString
                }
            }
        }
    }
}
