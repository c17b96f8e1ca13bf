/*
 * Reads a WorkoutExercise from the fragment arguments and looks up its detail through AppUtils. It
 * then fills one text view with the detail's focus-area names, one per line.
 */
package app.exercise.detail2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.workout.util.AppUtils
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.databinding.FragmentExerciseMusclesBinding

/** The muscles page of an exercise's instructions: the focus areas it works. */
class ExerciseDetailFragment : Fragment() {
    /**
     * Set in onCreateView and used in onViewCreated, which runs after it.
     */
    private lateinit var binding: FragmentExerciseMusclesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExerciseMusclesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and up use the class-typed getParcelable, and older versions use the untyped form
        // deprecated there. Both read the "workout_exercise" key.
        val exercise = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("workout_exercise", WorkoutExercise::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<WorkoutExercise>("workout_exercise")
        }) ?: return
        // A missing argument or an exercise with no detail returns early. The muscles text then
        // keeps whatever the layout inflated.
        val detail = AppUtils.findExerciseDetail(exercise) ?: return
        // focusArea holds string resource ids. For example, two ids give two muscle names on two
        // lines.
        binding.tvMuscles.text = detail.focusArea.joinToString("\n") { getString(it) }
    }
}
