/*
 * Handles clicks on an exercise row's popup menu, with one class covering three actions selected
 * by a private mode. The public constructors differ only in parameter order, and that order
 * chooses the mode: toggle the memo, remove the last set, or hand the exercise to
 * callBack.onDelete. Every action dismisses the popup, and the two that change the exercise ask
 * the adapter to rebind the row.
 */
package app.workout.exercise

import android.view.View
import android.widget.PopupWindow
import app.exercise.adapter.ActionRouter
import app.util2.hide
import app.util2.show
import com.valledex.gymworkout.data.model.Set
import com.valledex.gymworkout.data.model.WorkoutExercise

class PopupActionListener private constructor(
    private val mode: Int,
    private val exercise: WorkoutExercise,
    private val holder: ExerciseViewHolder,
    private val popup: PopupWindow,
    private val adapter: ExerciseAdapter
) : View.OnClickListener {

    //toggle the memo
    constructor(
        exercise: WorkoutExercise,
        holder: ExerciseViewHolder,
        popup: PopupWindow,
        adapter: ExerciseAdapter
    ) : this(1, exercise, holder, popup, adapter)

    //remove the last set
    constructor(
        exercise: WorkoutExercise,
        adapter: ExerciseAdapter,
        holder: ExerciseViewHolder,
        popup: PopupWindow
    ) : this(0, exercise, holder, popup, adapter)

    //hand the exercise to the callback
    constructor(
        adapter: ExerciseAdapter,
        exercise: WorkoutExercise,
        popup: PopupWindow,
        holder: ExerciseViewHolder
    ) : this(2, exercise, holder, popup, adapter)

    override fun onClick(view: View) {
        when (mode) {
            1 -> {
                // The field is shown or hidden at once for immediate feedback; the rebind below
                // applies the same flag again through onBindViewHolder.
                exercise.apply { isShowMemo = !isShowMemo }
                if (exercise.isShowMemo) holder.binding.edtAddMemo.show()
                else holder.binding.edtAddMemo.hide()
                popup.dismiss()
                adapter.notifyItemChanged(holder.absoluteAdapterPosition, true)
            }
            2 -> {
                // The popup is dismissed after onDelete returns, whatever the callback does with
                // the ActionRouter.
                adapter.callBack.onDelete(exercise, ActionRouter(17, adapter, holder))
                popup.dismiss()
            }
            0 -> {
                (exercise.sets as MutableList<Set>).removeAt(exercise.sets.lastIndex)
                adapter.notifyItemChanged(holder.absoluteAdapterPosition, true)
                popup.dismiss()
            }
        }
    }
}
