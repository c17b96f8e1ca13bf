/*
 * Lists the day plan's exercises through a ListAdapter, which uses the given DiffUtil callback to
 * update rows; each row gets its own view binding.
 */
package dayplan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.databinding.ItemDayPlanExerciseBinding

/** Rows of the day plan: each exercise's name and its number of sets. */
class ExerciseDayPlanAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, ExerciseDayPlanAdapter.ViewHolder>(diffCallback) {
    /**
     * When this is null, each row falls back to its own view's context.
     */
    var context: Context? = null

    class ViewHolder(val binding: ItemDayPlanExerciseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDayPlanExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Every item submitted to this adapter has to be a WorkoutExercise, because the cast runs
         * on each bind.
         */
        val exercise = getItem(position) as WorkoutExercise
        val context = context ?: holder.binding.root.context
        /**
         * exerciseName holds a string resource id, so it is resolved through the context.
         */
        holder.binding.tvName.text = context.getString(exercise.exerciseName)
        /**
         * The row shows the count of sets, not their contents; a list of three sets shows "3".
         */
        holder.binding.tvSets.text = exercise.sets.size.toString()
    }
}
