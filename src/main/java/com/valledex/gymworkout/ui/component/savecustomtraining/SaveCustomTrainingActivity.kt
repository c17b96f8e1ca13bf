/*
 * Shows a training passed in through the launching intent and lets the user edit its exercises.
 * onCreate copies the training's exercises into viewModel.workoutExercises and builds a sorted,
 * letter-grouped catalogue in viewModel.allExercises and exerciseList for the add/replace bottom
 * sheet. The adapters report clicks back through the callback methods below. Each handler changes
 * view-model LiveData, which the observers from observeData pass on to WorkoutListUpdater.
 * Replacing takes two calls: onReplaceExercise stores the target index in
 * viewModel.replacePosition, and onFirstAction later reads it when an exercise is picked in the
 * sheet.
 */
package com.valledex.gymworkout.ui.component.savecustomtraining

import app.ui.dialog.MultiComparator
import app.workout.callback.ExerciseCallback
import app.workout.adapter.WorkoutAdapter
import app.exercise.adapter.ActionClickListener
import app.ui.dialog.PracticeDismissClickListener as DismissListener
import app.exercise.adapter.ExerciseAdapter
import app.exercise.adapter.ObserverWrapper
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.PreferenceStore
import app.ui.dialog.SheetSwitchCallback
import tracking.EventTracker
import helper.ActivityHelper
import bottomsheet.BottomSheetUtils
import app.util3.AppUtils
import databinding.SheetExerciseBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.base.BaseActivity
import app.intro.CallbackTask
import app.exercise.callback.ExerciseCallback as ExerciseSheetListener
import app.obmevio.SaveCustomTrainingViewModel
import app.obmevio.SaveTrainingClickListener
import app.obmevio.WorkoutListUpdater
import databinding.SaveCustomTrainingBinding

class SaveCustomTrainingActivity : BaseActivity(), ExerciseSheetListener, ExerciseCallback {

    val viewModel by viewModels<SaveCustomTrainingViewModel>()
    val binding by lazy {
        SaveCustomTrainingBinding.inflate(layoutInflater)
    }
    val preferenceStore: PreferenceStore by lazy {
        PreferenceStore(this)
    }
    lateinit var exerciseAdapter: WorkoutAdapter
    lateinit var adapterAddExercise: ExerciseAdapter
    private lateinit var bottomSheetUtils: BottomSheetUtils
    var trainingExercise: TrainingExercise? = null
    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; a RESULT_OK result closes this screen.
     */
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetUtils = BottomSheetUtils()
        // API 33 added the type-safe getParcelableExtra overload; older releases only have the
        // untyped one.
        val exercise: TrainingExercise? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("training_exercise", TrainingExercise::class.java)
        } else {
            intent.getParcelableExtra("training_exercise")
        }
        with(binding) {
            // With no extra, nothing is seeded into the view model and adapterAddExercise is never
            // assigned; only the main list adapter below is built.
            if (exercise != null) {
                // Clears any selection flags carried in with the parcel, so no exercise starts
                // selected.
                exercise.workoutExercises.forEach { it.isSelected = false }
                tvTitle.text = exercise.title
                adapterAddExercise = ExerciseAdapter(this@SaveCustomTrainingActivity, this@SaveCustomTrainingActivity)
                viewModel.trainingEx = exercise
                // toList copies the list, so editing the LiveData list leaves
                // exercise.workoutExercises alone; onFirstAction writes changes back to trainingEx
                // itself.
                viewModel.workoutExercises.value = exercise.workoutExercises.toList().toMutableList()
                val sortedExercises = ExerciseCatalog.getDistinctExercises(this@SaveCustomTrainingActivity)
                    .sortedWith(MultiComparator(this@SaveCustomTrainingActivity, 1))
                // The first exercise of each initial letter carries that letter as its type.
                var type = ""
                sortedExercises.forEachIndexed { index, workoutExercise ->
                    val name = getString(workoutExercise.exerciseName)
                    // Tags only the first exercise of each new initial letter. For sorted names
                    // Bench, Biceps, Crunch, Bench gets type "B", Biceps keeps the type it had,
                    // and Crunch gets "C".
                    if (index == 0 || type != name.first().toString()) {
                        type = name.first().toString()
                        // sortedExercises[index] is the same object as workoutExercise, so this
                        // changes the catalogue entry itself.
                        sortedExercises[index].type = type
                    }
                }
                viewModel.allExercises = sortedExercises.toMutableList()
                // postValue delivers the list on the main thread later, not during this call.
                viewModel.exerciseList.postValue(viewModel.allExercises)
            }
            exerciseAdapter = WorkoutAdapter(this@SaveCustomTrainingActivity, this@SaveCustomTrainingActivity)
            exerciseRecyclerView.adapter = exerciseAdapter
            exerciseRecyclerView.layoutManager = LinearLayoutManager(
                this@SaveCustomTrainingActivity, RecyclerView.VERTICAL, false
            )
        }
        setSupportActionBar(binding.toolbarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        EventTracker.logEvent(this, null, "screen_save_training")
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
        with(binding) {
            tvError.setOnClickListener(SaveTrainingClickListener(this@SaveCustomTrainingActivity, 0))
            tvTitle.setOnClickListener(SaveTrainingClickListener(this@SaveCustomTrainingActivity, 1))
        }
    }

    override fun observeData() {
        viewModel.workoutExercises.observe(this, ObserverWrapper(25, WorkoutListUpdater(this, 0)))
        viewModel.exerciseList.observe(this, ObserverWrapper(25, WorkoutListUpdater(this, 1)))
    }

    /**
     * Selection is keyed by exerciseName. Adding a name already present keeps the earlier entry,
     * because distinctBy keeps the first one: [A, B] plus A stays [A, B]. Removing drops every
     * entry with that name.
     */
    override fun onSelectionChanged(isSelected: Boolean, workoutExercise: WorkoutExercise) {
        if (isSelected) {
            workoutExercise.isSelected = true
            val selectedExercises = viewModel.selectedExercises
            // A null list counts as empty. Setting value directly requires the main thread.
            selectedExercises.value = (selectedExercises.value ?: emptyList())
                .plus(workoutExercise)
                .distinctBy { it.exerciseName }
                .toMutableList()
        } else {
            workoutExercise.isSelected = false
            val selectedExercises = viewModel.selectedExercises
            selectedExercises.value = (selectedExercises.value ?: emptyList())
                .filter { it.exerciseName != workoutExercise.exerciseName }
                .toMutableList()
        }
    }

    override fun onSecondAction(workoutEx: WorkoutExercise) {
        val onClose = CallbackTask(4)
        BottomSheetHost.show(
            this, DialogType.EXERCISE_INFO, 2131886358,
            SheetSwitchCallback(this, workoutEx, onClose, 0)
        )
    }

    /**
     * Builds a confirmation dialog. Cancel is handled by DismissListener, and Delete is handed to
     * ActionClickListener together with the exercise and the dialog.
     */
    override fun onDelete(workoutExercise: WorkoutExercise, onDelete: () -> Any?) {
        val dialogBinding = SheetExerciseBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this, 2131887167)
            .setView(dialogBinding.root)
            .create()
        dialogBinding.tvCancel.setOnClickListener(DismissListener(dialog, 15))
        dialogBinding.tvDelete.setOnClickListener(ActionClickListener(this, workoutExercise, dialog, 16))
        dialog.show()
    }

    override fun onTimerSelected(workoutExercise: WorkoutExercise) {
        AppUtils.showRestTimerDialog(this, workoutExercise)
    }

    override fun onInfo(workoutExercise: WorkoutExercise) {
        val onClose = CallbackTask(4)
        BottomSheetHost.show(
            this, DialogType.EXERCISE_INFO, 2131886358,
            SheetSwitchCallback(this, workoutExercise, onClose, 0)
        )
    }

    /**
     * The stored index is what onFirstAction later replaces. showReplace puts the shared sheet
     * adapter into replace mode.
     */
    override fun onReplaceExercise(selectedIndex: Int) {
        viewModel.replacePosition = selectedIndex
        adapterAddExercise.showReplace = true
        bottomSheetUtils.show(this, adapterAddExercise, viewModel)
    }

    /**
     * Swaps in the picked exercise at replacePosition. The remove and the insert use the same
     * index, so the list keeps its size: [A, B, C] with position 1 and pick D gives [A, D, C].
     * replacePosition must be a valid index of the current list.
     */
    override fun onFirstAction(workoutExercise: WorkoutExercise) {
        val workoutExercises = viewModel.workoutExercises
        val list = workoutExercises.value
        if (list != null) {
            val newList = list.toMutableList()
            newList.removeAt(viewModel.replacePosition)
            newList.add(viewModel.replacePosition, workoutExercise)
            workoutExercises.value = newList
            // Keeps the training held by the view model in step with the list shown on screen.
            viewModel.trainingEx.workoutExercises = newList.toMutableList()
        }
        // Runs even when the list is null, so the sheet still closes.
        bottomSheetUtils.dialog?.dismiss()
    }

    /**
     * Opens the same sheet and adapter as onReplaceExercise, but in add mode.
     */
    override fun onAddExercise() {
        adapterAddExercise.showReplace = false
        bottomSheetUtils.show(this, adapterAddExercise, viewModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow asks for confirmation through ActivityHelper.confirmDiscard before
        // finishing. The super call still runs, and its result is returned.
        if (item.itemId == android.R.id.home) {
            ActivityHelper.confirmDiscard(this, true) { finish() }
        }
        return super.onOptionsItemSelected(item)
    }
}
