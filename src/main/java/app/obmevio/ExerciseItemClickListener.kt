/*
 * Handles clicks in an exercise row's popup menu. Which constructor built it sets the action; the
 * three constructors differ only in the order of their parameters. Kind 0 shows or hides the memo
 * field. Kind 1 asks the adapter's items object to delete the exercise. Any other kind removes the
 * exercise's last set, which throws if it has no sets. Every branch closes the popup, and every
 * branch except delete also redraws the row.
 */
package app.obmevio

import android.view.View
import android.widget.PopupWindow
import app.exercise.adapter.ActionRouter
import app.util2.hide
import app.util2.show
import app.workout.callback.ExerciseCallback
import app.workout.adapter.WorkoutAdapter
import com.valledex.gymworkout.data.model.WorkoutExercise

class ExerciseItemClickListener : View.OnClickListener {
    /**
     * Fixed by the constructor: 0 toggles the memo, 1 deletes, and any other value removes the
     * last set.
     */
    private val kind: Int
    private val adapter: WorkoutAdapter
    private val exercise: WorkoutExercise
    private val popup: PopupWindow
    private val holder: ExerciseViewHolder

    constructor(adapter: WorkoutAdapter, exercise: WorkoutExercise, popup: PopupWindow, holder: ExerciseViewHolder) {
        this.kind = 1
        this.adapter = adapter
        this.exercise = exercise
        this.popup = popup
        this.holder = holder
    }

    constructor(exercise: WorkoutExercise, adapter: WorkoutAdapter, holder: ExerciseViewHolder, popup: PopupWindow) {
        this.kind = 2
        this.exercise = exercise
        this.adapter = adapter
        this.holder = holder
        this.popup = popup
    }

    constructor(exercise: WorkoutExercise, holder: ExerciseViewHolder, popup: PopupWindow, adapter: WorkoutAdapter) {
        this.kind = 0
        this.exercise = exercise
        this.holder = holder
        this.popup = popup
        this.adapter = adapter
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The flag is kept on the exercise model, so the memo stays shown or hidden when
                // the row is bound again.
                exercise.isShowMemo = !exercise.isShowMemo
                if (exercise.isShowMemo) {
                    holder.binding.edtAddMemo.show()
                } else {
                    holder.binding.edtAddMemo.hide()
                }
                popup.dismiss()
                // The row position is read at click time rather than captured, and passing true as
                // a payload lets the adapter do a partial rebind.
                adapter.notifyItemChanged(holder.absoluteAdapterPosition, true)
            }
            1 -> {
                // Throws ClassCastException if the adapter's items object does not implement
                // ExerciseCallback.
                val replacer = adapter.items as ExerciseCallback
                // The delete is asked through the adapter's callback, with ActionRouter passed
                // as the callback.
                replacer.onDelete(exercise, ActionRouter(22, adapter, holder))
                popup.dismiss()
            }
            else -> {
                (exercise.sets as MutableList).remove(exercise.sets.last())
                // The redraw comes after the set is removed, so the row is drawn with the shorter
                // list.
                adapter.notifyItemChanged(holder.absoluteAdapterPosition, true)
                popup.dismiss()
            }
        }
    }
}
