/*
 * A fragment that reads a WorkoutExercise from its arguments under "workout_exercise", looks up
 * that exercise's detail and fills the three text views from it. The binding is created in
 * onCreateView and filled in onViewCreated, which depends on it being set first.
 */
package app.ui.host

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.workout.util.AppUtils
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.databinding.FragmentExerciseHowToBinding

/** The how-to page of an exercise's instructions: preparation, execution and key tips. */
class ActivityHost : Fragment() {
    private lateinit var binding: FragmentExerciseHowToBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExerciseHowToBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getParcelable, while older releases use the deprecated
        // untyped one.
        val exercise = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("workout_exercise", WorkoutExercise::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<WorkoutExercise>("workout_exercise")
        }) ?: return
        // With no arguments, no parcelable or no matching detail, the page keeps the layout's own
        // text.
        val detail = AppUtils.findExerciseDetail(exercise) ?: return
        binding.tvPreparation.setText(detail.preparation)
        binding.tvExecution.setText(detail.execution)
        binding.tvKeyTips.setText(detail.keyTips)
    }
}
