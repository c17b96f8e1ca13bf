package bottomsheet

import androidx.fragment.app.FragmentActivity
import app.exercise.adapter.ExerciseAdapter
import app.obmevio.SaveCustomTrainingViewModel
import app.practice.tutorial.PracticeWorkoutViewModel
import app.sheet.SheetDialog
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.PickerSheetSetup
import app.ui.dialog.SearchQueryHandler

/**
 * Opens the exercise picker sheet of the practice and save-custom screens, to add exercises to the
 * workout or (with the adapter in replace mode) to replace one.
 */
class BottomSheetUtils {
    /** The open picker sheet, dismissed once an exercise is replaced or the screen closes. */
    var dialog: SheetDialog? = null

    fun show(activity: FragmentActivity, adapter: ExerciseAdapter, viewModel: Any) {
        dialog = when (viewModel) {
            is PracticeWorkoutViewModel -> BottomSheetHost.show(
                activity, DialogType.EXERCISE_PICKER, 2131886358,
                PickerSheetSetup(
                    activity,
                    ArrayList(viewModel.postExercisesList),
                    viewModel.selectedExercises,
                    SearchQueryHandler(2, viewModel, activity),
                    adapter,
                    { viewModel.addSelectedExercises() },
                    { },
                ),
            )
            else -> {
                val saveViewModel = viewModel as SaveCustomTrainingViewModel
                BottomSheetHost.show(
                    activity, DialogType.EXERCISE_PICKER, 2131886358,
                    PickerSheetSetup(
                        activity,
                        ArrayList(saveViewModel.allExercises),
                        saveViewModel.selectedExercises,
                        SearchQueryHandler(1, saveViewModel, activity),
                        adapter,
                        { saveViewModel.addSelectedExercises() },
                        { },
                    ),
                )
            }
        }
    }
}
