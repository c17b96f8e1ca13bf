/*
 * Runs a practice workout. It reads a TrainingExercise from the intent, loads its exercises into
 * the view model and the list, and builds a catalog grouped by first letter for the add and
 * replace bottom sheet. On the first run it shows a guide, and the PracticeTimer starts only when
 * that guide is dismissed; on later runs the timer starts at once. View clicks go to
 * TutorialClickListener codes, and LiveData updates go to PracticeWorkoutCallback codes 0 to 3.
 * Adapter callbacks edit selectedExercises and exercisesData through the view model. Back and home
 * both open an exit dialog.
 */
package com.valledex.gymworkout.ui.component.practiceworkout

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheet.BottomSheetUtils
import app.workout.callback.ExerciseCallback as ExerciseAdapterCallback
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.base.BaseActivity
import app.ui.dialog.PracticeDismissClickListener as DialogClickListener
import app.exercise.adapter.ExerciseAdapter
import app.exercise.adapter.ObserverWrapper
import databinding.DialogExitBinding
import databinding.ExerciseActionBinding
import databinding.LayoutWelcomeBinding
import databinding.PracticeWorkoutBinding
import app.util3.AppUtils
import app.util2.hide
import app.util2.show
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.ClickHandler
import app.ui.dialog.DialogType
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.MultiComparator
import app.ui.dialog.PreferenceStore
import app.ui.dialog.SheetSwitchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.practice.tutorial.GroupAnimationListener
import app.practice.tutorial.ViewBindingFactory as PracticeLazyFactory
import app.practice.tutorial.PracticeTimer
import app.practice.tutorial.PracticeWorkoutCallback
import app.practice.tutorial.PracticeWorkoutViewModel
import app.practice.tutorial.TutorialClickListener
import app.workout.exercise.ExerciseAdapter as PracticeAdapter
import app.exercise.callback.ExerciseCallback as PracticeItemListener
import app.intro.CallbackTask
import app.ads.AnalyticsHelper
import databinding.ExerciseDetailBinding
import databinding.ExerciseNotesBinding
import databinding.ExerciseProgressBinding
import databinding.ExerciseSetBinding
import databinding.ExerciseSummaryBinding
import databinding.RestTimerBinding
import databinding.WorkoutHeaderBinding

@Suppress("DEPRECATION")
class PracticeWorkoutsActivity : BaseActivity(), PracticeItemListener,
    ExerciseAdapterCallback {
    val binding by lazy { PracticeWorkoutBinding.inflate(layoutInflater) }

    val viewModel: PracticeWorkoutViewModel by viewModels()

    /**
     * Each binding type gets its own PracticeLazyFactory code, and the result is cast to the
     * expected Lazy type, so nothing is inflated until .value is read.
     */
    val welcomeBindingLazy = lazy(PracticeLazyFactory(this, 8)) as Lazy<LayoutWelcomeBinding>

    val guideBindingLazy = lazy(PracticeLazyFactory(this, 9)) as Lazy<RestTimerBinding>
    val exerciseBindingLazy = lazy(PracticeLazyFactory(this, 0)) as Lazy<WorkoutHeaderBinding>
    val progressBindingLazy = lazy(PracticeLazyFactory(this, 1)) as Lazy<ExerciseDetailBinding>
    val listBindingLazy = lazy(PracticeLazyFactory(this, 2)) as Lazy<ExerciseSetBinding>
    val footerBindingLazy = lazy(PracticeLazyFactory(this, 3)) as Lazy<ExerciseProgressBinding>
    val headerBindingLazy = lazy(PracticeLazyFactory(this, 4)) as Lazy<ExerciseSummaryBinding>
    val emptyBindingLazy = lazy(PracticeLazyFactory(this, 5)) as Lazy<ExerciseNotesBinding>

    var isTimerRunning = false
    /**
     * Set to the wall-clock time just before the timer is scheduled, both in onCreate and in
     * startGuideAnimation.
     */
    var startTimeMillis = 0L
    var pendingPosition: Int = 0
    var elapsedMillis: Long = 0L
    /**
     * Scheduled with zero delay at its own period, then cancelled and purged in onDestroy.
     */
    val countdownTimer = PracticeTimer(this)
    /**
     * Assigned in initViews, which must run before onCreate reaches the list setup; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var practiceAdapter: PracticeAdapter
    /**
     * Assigned only when the intent carries a training exercise, and both onReplaceExercise and
     * onAddExercise read it.
     */
    lateinit var adapterAddExercise: ExerciseAdapter

    lateinit var bottomSheetUtils: BottomSheetUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed overload, while older versions use the untyped one, hence
        // the class-level deprecation suppression. A missing extra gives null, and the whole setup
        // block below is skipped.
        val trainingExercise: TrainingExercise? =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
                "training_exercise", TrainingExercise::class.java
            ) else intent.getParcelableExtra("training_exercise")

        bottomSheetUtils = BottomSheetUtils()

        binding.run {
            // Both preview set rows are labelled and made non-focusable, so their weight and reps
            // fields cannot take keyboard focus.
            layoutFirstSet.tvIndex.text = "1"
            layoutFirstSet.edtWeight.isFocusable = false
            layoutFirstSet.edtReps.isFocusable = false

            layoutSecondSet.tvIndex.text = "2"
            layoutSecondSet.edtWeight.isFocusable = false
            layoutSecondSet.edtReps.isFocusable = false

            trainingExercise?.let {
                viewModel.run {
                    this.trainingExercise = it
                    toolbar.title = it.title
                    adapterAddExercise = ExerciseAdapter(this@PracticeWorkoutsActivity, this@PracticeWorkoutsActivity)
                    // A fresh mutable copy whose first item is marked selected. An empty
                    // workoutExercises list makes first() throw NoSuchElementException.
                    val items = it.workoutExercises.toList().toMutableList().also {
                        it.first().isSelected = true
                    }

                    // The view model receives the list on the IO dispatcher, while the adapter
                    // below gets the same item objects directly on the main thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        postExercises(items)
                    }

                    with(rvExercises) {
                        adapter = practiceAdapter
                        practiceAdapter.submitList(items as List<Any>)
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        setHasFixedSize(true)
                    }

                    val data = ExerciseCatalog.getDistinctExercises(this@PracticeWorkoutsActivity)
                    var previousType = ""
                    // Marks the first exercise of each starting letter with that letter as its type
                    val exercisesList =
                        data.sortedWith(MultiComparator(this@PracticeWorkoutsActivity, 1))
                            .mapIndexed { index, exercise ->
                                val type = getString(exercise.exerciseName).first().toString()
                                // Worked example, with names sorted as Bench, Biceps, Curl: Bench
                                // gets type "B", Biceps keeps its own type, and Curl gets "C". The
                                // match is case-sensitive, and an empty name makes first() throw.
                                if (index == 0 || previousType != type) {
                                    previousType = type
                                    exercise.type = previousType
                                }
                                exercise
                            }.toMutableList()

                    postExercisesList = exercisesList
                    // postExercisesList is set at once, whereas postValue delivers to allExercises
                    // observers later on the main thread.
                    allExercises.postValue(exercisesList)
                }
            }

            btnPlayPause.isSelected = true
        }

        val preferenceStore = PreferenceStore(this)
        // Read with a default of 0 and written back plus one, so the very first practice stores 1.
        preferenceStore.putPreference(
            preferenceStore.getPreference(0, "count_practice_exercise") + 1,
            "count_practice_exercise"
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.run {
            // Defaults to true, so on a first run the guide is shown and the timer waits;
            // startGuideAnimation clears the flag and starts the timer.
            val firstFlag = viewModel.preferenceStore.getPreference(true, "first_active_workout")
            if (firstFlag) {
                groupBgOver.show()
                groupGuideWorkouts.show()
                groupGuideWorkouts.alpha = 1f
                (welcomeBindingLazy.value as LayoutWelcomeBinding).groupWelcome.show()
            } else {
                startTimeMillis = System.currentTimeMillis()
                countdownTimer.schedule(countdownTimer.task, 0L, countdownTimer.periodMillis)
            }
        }

        AnalyticsHelper.loadBannerAd(null, this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling stops future runs, and purging drops the cancelled tasks from the queue; the
        // bottom sheet dialog is also dismissed as the activity goes.
        countdownTimer.cancel()
        countdownTimer.purge()

        bottomSheetUtils.dialog?.dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun startGuideAnimation() {
        // Cleared first, so the guide is not shown again on later runs.
        viewModel.preferenceStore.putPreference(false, "first_active_workout")
        binding.run {
            tvSetCount.text = "${0}/3${getString(R.string.examples)}"

            // Clears the selected state of every part of both preview rows.
            setSelectedAll(
                false,
                layoutFirstSet.tvIndex, layoutFirstSet.viewDivider, layoutFirstSet.tvRepsUnit,
                layoutFirstSet.tvWeightUnit, layoutFirstSet.ivDone
            )

            setSelectedAll(
                false,
                layoutSecondSet.tvIndex, layoutSecondSet.viewDivider, layoutSecondSet.tvRepsUnit,
                layoutSecondSet.tvWeightUnit, layoutSecondSet.ivDone
            )

            groupBgOver.hide()
            // A negative elevation drops the guide group below the other views while it fades out.
            groupGuideWorkouts.elevation = -1f
            val animation = AnimationUtils.loadAnimation(this@PracticeWorkoutsActivity, R.anim.anim_fade_out)
            // The same Animation instance starts on every referenced view, and each pass replaces
            // its listener, so only the last GroupAnimationListener stays attached.
            groupGuideWorkouts.referencedIds.forEach { id ->
                findViewById<View>(id).startAnimation(animation)
                animation.setAnimationListener(GroupAnimationListener(groupGuideWorkouts, 1))
            }

            startTimeMillis = System.currentTimeMillis()
            countdownTimer.schedule(countdownTimer.task, 0L, countdownTimer.periodMillis)
        }
    }

    fun setSelectedAll(isSelected: Boolean, vararg views: View) {
        views.forEach {
            it.isSelected = isSelected
        }
    }

    /**
     * The group is shown first, then each referenced view is shown and runs the same shared
     * animation.
     */
    fun showGroup(group: Group) {
        group.show()
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_smooth)
        group.referencedIds.forEach { id ->
            val view = findViewById<View>(id)
            view.show()
            view.startAnimation(animation)
        }
    }

    /**
     * Views are not hidden here; the GroupAnimationListener with code 0 acts when the shared
     * animation ends, and only the last listener set is kept.
     */
    fun hideGroup(group: Group) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_disable_smooth)
        group.referencedIds.forEach { id ->
            findViewById<View>(id).startAnimation(animation)
            animation.setAnimationListener(GroupAnimationListener(group, 0))
        }
    }

    fun showExitDialog() {
        val dialogBinding = DialogExitBinding.inflate(LayoutInflater.from(this))

        // Styled by the numeric theme resource passed to the builder.
        val builder = AlertDialog.Builder(this, 2131887168)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        // Yes goes to ClickHandler code 20 with the dialog and this activity, and No goes to
        // DialogClickListener code 14.
        dialogBinding.yesButton.setOnClickListener(ClickHandler(20, dialog, this))
        dialogBinding.noButton.setOnClickListener(DialogClickListener(dialog, 14))
        dialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down event counts, so holding back opens a single dialog. Returning
        // true consumes the event, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home opens the dialog, but the superclass still handles the item and supplies the return
        // value.
        if (item.itemId == android.R.id.home) {
            showExitDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupListeners() {
        binding.run {
            // Each button shares one listener class, with the integer choosing the action.
            btnStart.setOnClickListener(TutorialClickListener(this@PracticeWorkoutsActivity, 0))
            btnPlayPause.setOnClickListener(TutorialClickListener(this@PracticeWorkoutsActivity, 1))
            btnAddSet.setOnClickListener(TutorialClickListener(this@PracticeWorkoutsActivity, 3))
            btnFinish.setOnClickListener(TutorialClickListener(this@PracticeWorkoutsActivity, 4))
            btnNext.setOnClickListener(TutorialClickListener(this@PracticeWorkoutsActivity, 5))
        }
    }

    override fun initViews() {
        setContentView(binding.root)
        // Built with both the view model and this activity as its item listener.
        practiceAdapter = PracticeAdapter(this, viewModel, this)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "InflateParams")
    override fun initData() {
        viewModel.run {
            // Four observers share one callback class and are told apart by codes 0 to 3.
            allExercises.observe(this@PracticeWorkoutsActivity, ObserverWrapper(22, PracticeWorkoutCallback(this@PracticeWorkoutsActivity, 0)))
            exercisesData.observe(this@PracticeWorkoutsActivity, ObserverWrapper(22, PracticeWorkoutCallback(this@PracticeWorkoutsActivity, 1)))
            recordsState.observe(this@PracticeWorkoutsActivity, ObserverWrapper(22, PracticeWorkoutCallback(this@PracticeWorkoutsActivity, 2)))
            selectionState.observe(this@PracticeWorkoutsActivity, ObserverWrapper(22, PracticeWorkoutCallback(this@PracticeWorkoutsActivity, 3)))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectionChanged(isSelected: Boolean, exercise: WorkoutExercise) {
        // Selecting appends and then removes duplicates by exerciseName, keeping the first
        // occurrence: for example [A, B] plus A stays [A, B]. Deselecting removes every entry with
        // that name. setValue must run on the main thread.
        if (isSelected) {
            viewModel.run {
                exercise.isSelected = true
                val currentList = selectedExercises.value ?: emptyList()
                val updatedList = currentList + exercise
                selectedExercises.setValue(updatedList.distinctBy { it.exerciseName }.toMutableList())
            }
        } else {
            viewModel.run {
                exercise.isSelected = false
                val currentList = selectedExercises.value ?: emptyList()
                val updatedList = currentList.filter { it.exerciseName != exercise.exerciseName }
                selectedExercises.setValue(updatedList.toMutableList())
            }
        }
    }

    override fun onReplaceExercise(index: Int) {
        // Stored so that onFirstAction later replaces the exercise at this slot.
        viewModel.currentIndex = index
        adapterAddExercise.showReplace = true
        bottomSheetUtils.show(this, adapterAddExercise, viewModel)
    }

    override fun onAddExercise() {
        adapterAddExercise.showReplace = false
        bottomSheetUtils.show(this, adapterAddExercise, viewModel)
    }

    override fun onFirstAction(updated: WorkoutExercise) {
        viewModel.run {
            val currentList = exercisesData.value

            if (currentList != null) {
                val modifiable = currentList.toMutableList()
                // Replacement in place: with [A, B, C], currentIndex 1 and updated D, the list
                // becomes [A, D, C]. An out-of-range index throws IndexOutOfBoundsException. A
                // null list leaves everything unchanged, but the sheet is still dismissed.
                modifiable.removeAt(currentIndex)
                modifiable.add(currentIndex, updated)
                exercisesData.setValue(modifiable)

                // The training exercise keeps its own copy, so later changes to the LiveData list
                // do not reach it.
                trainingExercise.workoutExercises = modifiable.toMutableList()
            }
        }

        bottomSheetUtils.dialog?.dismiss()
    }

    override fun onSecondAction(exercise: WorkoutExercise) {
        // Shows the same exercise-info sheet as onInfo, with a CallbackTask code 4 passed as the
        // dismiss action.
        val onDismiss = CallbackTask(4)
        BottomSheetHost.show(
            this,
            DialogType.EXERCISE_INFO,
            2131886358,
            SheetSwitchCallback(this, exercise, onDismiss, 0)
        )
    }

    override fun onInfo(workoutEx: WorkoutExercise) {
        val onDismiss = CallbackTask(4)
        BottomSheetHost.show(
            this,
            DialogType.EXERCISE_INFO, 2131886358,
            SheetSwitchCallback(this, workoutEx, onDismiss, 0)
        )
    }

    override fun onTimerSelected(exercise: WorkoutExercise) {
        // Shows the rest timer dialog for this exercise through AppUtils.
        AppUtils.showRestTimerDialog(this, exercise)
    }

    @SuppressLint("InflateParams")
    override fun onDelete(exercise: WorkoutExercise, callback: () -> Any?) {
        val binding = ExerciseActionBinding.inflate(LayoutInflater.from(this))
        val builder = AlertDialog.Builder(this, 2131887167)
        builder.setView(binding.root)
        val dialog = builder.create()
        binding.tvCancel.setOnClickListener(DialogClickListener(dialog, 13))
        // Confirming removes the exercise in the view model, runs the caller's callback and then
        // closes the dialog; cancelling only closes it, through code 13.
        binding.tvConfirm.setOnClickListener {
            viewModel.removeExercise(exercise)
            callback()
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        private const val NO_VALUE = 0
    }
}
