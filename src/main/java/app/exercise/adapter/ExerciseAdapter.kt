/*
 * Shows exercises in a selectable list. Each row has an image, a name, the first focus area, and
 * either a radio button or a replace label. updateItems diffs the old and new lists with
 * ListDiffCallback before swapping the contents and dispatching the changes, so RecyclerView
 * receives per-row updates rather than one full refresh. The click listeners in this package read
 * items and callback from this adapter. showReplace puts every row into either selection mode or
 * replace mode.
 */
package app.exercise.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.exercise.callback.ExerciseCallback
import app.util2.hide
import app.util2.show
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.dialog.CropLeftHalfTransformation
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.ListDiffCallback
import app.workout.util.AppUtils
import app.view.ViewFinder
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.bumptech.glide.Glide
import java.util.Locale

class ExerciseAdapter(
    val context: Context,
    val callback: ExerciseCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declared as Any, but onBindViewHolder and the click listeners cast every entry to
     * WorkoutExercise.
     */
    val items = arrayListOf<Any>()
    /**
     * Read only at bind time, so changing it does not update rows that are already shown until
     * they are rebound.
     */
    var showReplace = false
    fun updateItems(newItems: List<Any>) {
        val diffUtilCallback =
            ListDiffCallback(
                items,
                newItems,
            )

        // The callback was given the live items list itself, so the diff must be computed before
        // that list is cleared.
        val result = DiffUtil.calculateDiff(diffUtilCallback)
        items.clear()
        items.addAll(newItems)
        // Dispatched after the contents are swapped, so getItemCount already returns the new size
        // when the notifications arrive.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Checks the required children of the inflated row one by one, recording the id being checked
     * so the exception names the first one missing. Only when all seven are present is the row
     * bound and a holder created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_exercise, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = 2131296768
        val ivExercise = ViewFinder.findChildViewById(2131296768, view) as ImageView?
        if (ivExercise != null) {
            missingId = 2131296797
            val ivRadio = ViewFinder.findChildViewById(2131296797, view) as ImageView?
            if (ivRadio != null) {
                missingId = 2131297437
                val tvCharacter = ViewFinder.findChildViewById(2131297437, view) as TextView?
                if (tvCharacter != null) {
                    missingId = 2131297486
                    val tvFocusArea = ViewFinder.findChildViewById(2131297486, view) as TextView?
                    if (tvFocusArea != null) {
                        missingId = 2131297550
                        val tvName = ViewFinder.findChildViewById(2131297550, view) as TextView?
                        if (tvName != null) {
                            missingId = 2131297586
                            val tvReplace = ViewFinder.findChildViewById(2131297586, view) as TextView?
                            if (tvReplace != null) {
                                missingId = 2131297734
                                val viewSelected = ViewFinder.findChildViewById<View>(2131297734, view)
                                if (viewSelected != null) {
                                    val binding = ItemExercisePickerBinding.bind(view)
                                    return ExerciseViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExerciseViewHolder) {
            val workoutExercise = items[position] as WorkoutExercise
            val binding = holder.binding
            (binding.tvLibraryName as TextView).hide()
            val adapter = holder.exerciseAdapter
            // The name is resolved in English for the image lookup, so the URL does not depend on
            // the device language. The displayed name below uses the device locale.
            val exerciseName = ExerciseCatalog.getStringInLocale(
                adapter.context,
                workoutExercise.exerciseName,
                Locale.ENGLISH
            )
            // A null uri falls back to the placeholder drawable, which gets none of the
            // transformations.
            val uri =
                ExerciseCatalog.getExerciseImageUrl((binding.layout as ConstraintLayout).context, exerciseName)
            val context = adapter.context
            (uri?.let {
                // The corner radius is 8 dp converted to pixels. For example, a density of 2.75
                // gives 22 px.
                Glide.with(context).load(it)
                    .transform(
                        CenterCrop(),
                        CropLeftHalfTransformation(),
                        RoundedCorners(
                            (8 * context.resources.displayMetrics.density).toInt()
                        )
                    )
            } ?: Glide.with(context).load(R.drawable.ic_place_holder))
                .into(binding.ivImage as ImageView)
            (binding.tvName as TextView).text = context.getString(workoutExercise.exerciseName)
            val exerciseDetail = AppUtils.findExerciseDetail(workoutExercise)
            // Only the first focus area is shown. If there is no detail or the list is empty, the
            // text is empty.
            val muscleName = exerciseDetail?.focusArea?.firstOrNull()
            (binding.tvLibraryFocus as TextView).text = muscleName?.let { context.getString(it) } ?: ""

            val ivRadio = binding.ivRadio as ImageView
            val tvReplace = binding.tvReplace as TextView
            // Replace mode shows the replace label in place of the radio, in every row.
            if (adapter.showReplace) {
                ivRadio.hide()
                tvReplace.show()
            } else {
                ivRadio.show()
                tvReplace.hide()
            }

            // Selection is restored from the model because recycled views may still show the state
            // of another row.
            ivRadio.isSelected = workoutExercise.isSelected
            (binding.vLibraryTop as View).isSelected = workoutExercise.isSelected
        }
    }
}
