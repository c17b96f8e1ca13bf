/*
 * Keeps the select-all control in step with the observed exercise list, showing the list's size
 * and disabling the control when the list is empty.
 */
package app.ui.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.valledex.gymworkout.databinding.DialogSheetSelectExerciseBinding as ComponentContainer
import com.valledex.gymworkout.R

class ExerciseCountObserver(
    private val binding: ComponentContainer, private val activity: FragmentActivity,
) : Observer<List<*>> {
    override fun onChanged(exercises: List<*>) {
        val count = exercises.size
        (binding.tvSelectAllExercise as TextView).run {
            text = activity.getString(R.string.exercises_count, count)
            // Example: 0 exercises give a disabled control at 0.35 alpha, while 4 give an enabled
            // one at full opacity.
            isEnabled = count > 0
            alpha = if (count > 0) 1f else 0.35f
        }
    }
}
