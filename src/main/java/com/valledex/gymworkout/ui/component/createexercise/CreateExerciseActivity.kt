/*
 * Builds the exercise-picking screen from two sources, the built-in catalog and the user's custom
 * exercises. onCreate prepares the catalog synchronously into the view model's `allExercises` and
 * `exercises`, then loads custom exercises on the IO dispatcher. initObservers hands both LiveData
 * streams to `CreateExerciseCallback` instances, and initListeners wires three buttons to
 * `CreateExerciseClickListener` with distinct indices. The adapter reports checkbox changes back
 * through onSelectionChanged, which keeps `selectedExercises` in the view model.
 */
package com.valledex.gymworkout.ui.component.createexercise

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.base.BaseActivity
import com.bumptech.glide.Glide
import app.ui.dialog.BottomSheetHost as CreateUDF
import app.ui.dialog.DialogType
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.SheetSwitchCallback
import app.intro.CallbackTask
import app.exercise.adapter.CreateExerciseCallback
import app.exercise.adapter.CreateExerciseClickListener
import app.exercise.adapter.CreateExerciseResultCallback
import app.exercise.adapter.CreateExerciseViewModel
import app.exercise.adapter.ExerciseAdapter
import app.exercise.callback.ExerciseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import helper.ActivityHelper
import viewbinding.CreateExerciseBinding

/**
 * The activity is both the host and the `ExerciseCallback` for its adapter, so row actions and
 * selection changes land in the overrides below.
 */
class CreateExerciseActivity : BaseActivity(), ExerciseCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated on first access and reused after that, so setupContentView and every later view
     * lookup share one view tree.
     */
    val binding: CreateExerciseBinding by lazy {
        CreateExerciseBinding.inflate(layoutInflater)
    }

    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ExerciseAdapter

    val viewModel: CreateExerciseViewModel by viewModels()

    /**
     * Launchers are registered as fields so registration happens before the activity is STARTED,
     * as registerForActivityResult requires; the index given to `CreateExerciseResultCallback`
     * tells the two results apart.
     */
    val firstLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CreateExerciseResultCallback(this, 0)::onActivityResult
    )

    /**
     * OpenDocument delivers the chosen document's Uri, or null when the picker is cancelled.
     */
    val secondLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        CreateExerciseResultCallback(this, 1)::onActivityResult
    )

    override fun onFirstAction(workoutExercise: WorkoutExercise) {}

    override fun onSecondAction(workoutExercise: WorkoutExercise) {
        // Opens the EXERCISE_INFO bottom sheet for the tapped exercise, passing that exercise on
        // to `SheetSwitchCallback`.
        CreateUDF.show(this, DialogType.EXERCISE_INFO, 2131886358, SheetSwitchCallback(this, workoutExercise, CallbackTask(4), 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ExerciseAdapter(this, this)

        viewModel.apply {
            // `exerciseName` is a string resource id, so sorting uses the localized text; this
            // keeps the letter sections below in the order the user sees.
            val catalog = ExerciseCatalog.getDistinctExercises(this@CreateExerciseActivity).sortedBy { getString(it.exerciseName) }
            var previousType = ""
            // The first exercise of each starting letter carries that letter as its section type
            catalog.forEachIndexed { index, workoutExercise ->
                val type = getString(workoutExercise.exerciseName).first().toString()
                // Example: sorted names "Bench", "Biceps", "Crunch" mark "Bench" with "B" and
                // "Crunch" with "C"; "Biceps" keeps whatever type it already had.
                if (index == 0 || previousType != type) {
                    previousType = type
                    // Mutates the same object as `workoutExercise`, so the tag travels into
                    // `allExercises`.
                    catalog[index].type = previousType
                }
            }
            allExercises = catalog.toMutableList()
            // postValue hands the list to the `exercises` observer registered in initObservers.
            exercises.postValue(allExercises)
        }

        Glide.with(this)
            .load(R.mipmap.bg_create_exercise)
            .into(binding.imageBackground)

        viewModel.apply {
            // Resolved here on the main thread and captured by the coroutine, so the IO work needs
            // no resource lookup.
            val customTitle = getString(R.string.custom)
            val onLoaded = CreateExerciseCallback(this@CreateExerciseActivity, 0)

            // viewModelScope keeps the load running across configuration changes and cancels it
            // when the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                fetchCustomExercises(customTitle, onLoaded)
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks up navigation as handled.
        ActivityHelper.finishActivity(this)
        return true
    }

    override fun initListeners() {
        binding.apply {
            buttonSave.setOnClickListener(CreateExerciseClickListener(this@CreateExerciseActivity, 0))
            buttonAddCustom.setOnClickListener(CreateExerciseClickListener(this@CreateExerciseActivity, 1))
            buttonSearch.setOnClickListener(CreateExerciseClickListener(this@CreateExerciseActivity, 2))
        }
    }

    override fun setupContentView() {
        setContentView(binding.root)
    }

    override fun initObservers() {
        viewModel.apply {
            exercises.observe(this@CreateExerciseActivity, Observer(CreateExerciseCallback(this@CreateExerciseActivity, 1)))
            customExercises.observe(this@CreateExerciseActivity, Observer(CreateExerciseCallback(this@CreateExerciseActivity, 2)))
        }
    }

    /**
     * Selection identity is `exerciseName`: checking an already selected name keeps one entry via
     * distinctBy, and unchecking removes every entry with that name; setValue must run on the main
     * thread.
     */
    override fun onSelectionChanged(isChecked: Boolean, item: WorkoutExercise) {
        viewModel.apply {
            when (isChecked) {
                true -> {
                    item.isSelected = true
                    selectedExercises.setValue(((selectedExercises.value ?: emptyList()) + item).distinctBy { it.exerciseName }.toMutableList())
                }
                false -> {
                    item.isSelected = false
                    selectedExercises.setValue((selectedExercises.value ?: emptyList()).filterNot { it.exerciseName == item.exerciseName }.toMutableList())
                }
            }
        }
    }
}
