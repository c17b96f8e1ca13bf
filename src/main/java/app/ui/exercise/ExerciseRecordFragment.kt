/*
 * Shows one exercise's records in a list. The exercise comes from the fragment arguments, and its
 * name filters records in the activity-scoped view model on a background coroutine. The filtered
 * list returns through filteredRecords into the RecyclerView adapter.
 */
package app.ui.exercise

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentExerciseRecordBinding
import app.workout.viewmodel.filterRecords
import app.workout.adapter.WorkoutAdapter
import app.workout.viewmodel.TrainingDetailViewModel
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExerciseRecordFragment : Fragment() {
    val binding by lazy {
        FragmentExerciseRecordBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so this instance and its filteredRecords are shared with that
     * activity's other fragments.
     */
    private val viewModel: TrainingDetailViewModel by activityViewModels()
    lateinit var recordAdapter: WorkoutAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The typed overload is used on API 33 and above; both branches give null when arguments
        // or the key are absent.
        val exercise = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let {
                it.getParcelable("workout_exercise", WorkoutExercise::class.java)
            }
        } else {
            arguments?.getParcelable<WorkoutExercise>("workout_exercise")
        }

        exercise?.let { ex ->
            val exerciseName = getString(ex.exerciseName)
            // Runs in the view model's scope, so the filtering is not tied to this view; its
            // result only arrives through filteredRecords.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.filterRecords(exerciseName)
            }
            recordAdapter = WorkoutAdapter(requireContext(), ex)
        }

        binding.recordRecyclerView.apply {
            adapter = recordAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Bound to viewLifecycleOwner, so updates stop with the view; each emitted list goes to
        // the adapter.
        viewModel.filteredRecords.observe(viewLifecycleOwner){
            recordAdapter.submitList(it)
        }
    }


}
