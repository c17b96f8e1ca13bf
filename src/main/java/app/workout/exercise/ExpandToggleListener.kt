package app.workout.exercise

import android.view.View
import app.databinding.ExerciseItemBinding

/** The expand button of a save-custom row hands its click to the row's expand arrow. */
class ExpandToggleListener(
    private val binding: ExerciseItemBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.btnOptions.performClick()
    }
}
