/*
 * Shows one saved custom workout taken from the "training_exercise" extra: its title, exercise
 * count, creation date and the exercise list. The view model keeps its own copy of that workout,
 * and showTraining replaces the copy and the views after an edit. When an edit happened, up
 * navigation returns the updated workout to the caller through setResult. Deletion goes through a
 * confirmation dialog opened from the options menu. Results of the two launchers and
 * `confirmEvent` are routed to `ExerciseResultHandler` and `ExerciseActionHandler` by index.
 */
package com.valledex.gymworkout.ui.component.detailcustomexercise

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.base.BaseActivity
import com.bumptech.glide.Glide
import app.ui.dialog.ClickHandler
import app.ui.dialog.PreferenceStore
import customexercisedetail.DetailClickListener
import app.exercise.detail.DetailCustomExerciseViewModel
import app.exercise.detail.ExerciseActionHandler
import customexercisedetail.ExerciseResultHandler
import dialogbinding.AlertDialogBinding
import app.workout.adapter.WorkoutAdapter as CustomExerciseAdapter
import app.exercise.adapter.ActionClickListener
import app.ui.dialog.PracticeDismissClickListener as ClickActionListener
import helper.ActivityHelper
import viewbinding.DetailCustomExerciseBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailCustomExerciseActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: DetailCustomExerciseBinding by lazy {
        DetailCustomExerciseBinding.inflate(layoutInflater)
    }

    val viewModel: DetailCustomExerciseViewModel by viewModels()

    /**
     * Registered at construction, before the activity is STARTED; the indices 1 and 2 tell
     * `ExerciseResultHandler` which launcher returned.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ExerciseResultHandler(this, 1)
    )

    val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ExerciseResultHandler(this, 2)
    )

    /**
     * Set only by showTraining; it decides whether onSupportNavigateUp attaches the edited workout
     * as a result.
     */
    var resultChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Typed lookup on API 33 and later, deprecated lookup before that; a null result leaves
        // every data-bound view at its layout defaults.
        val exerciseModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("training_exercise", TrainingExercise::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<TrainingExercise>("training_exercise")
        }

        binding.apply {
            Glide.with(this@DetailCustomExerciseActivity)
                .load(R.mipmap.bg_detail_custom)
                .into(this.imageBackground)

            exerciseModel?.let { trainingExercise ->
                viewModel.apply {
                    // copy() with toMutableList gives the view model a new list object, so edits
                    // to it do not change the extra's list; the elements are still the same
                    // instances.
                    this.trainingExercise = trainingExercise.copy(workoutExercises = trainingExercise.workoutExercises.toMutableList())
                }

                textExerciseCount.setText(
                    getString(R.string.exo, trainingExercise.workoutExercises.size.toString())
                )

                textTitle.setText(trainingExercise.title)

                // The value is read as milliseconds since the epoch and formatted with the default
                // locale's month abbreviation.
                trainingExercise.created?.let {
                    val text = getString(
                        R.string.created_at_date,
                        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(it.toLong()))
                    )

                    textCreated.setText(text)
                }

                // The adapter gets its own ArrayList, separate from the view model's list.
                val adapter = CustomExerciseAdapter(
                    this@DetailCustomExerciseActivity,
                    ExerciseActionHandler(this@DetailCustomExerciseActivity, 1),
                    ArrayList(viewModel.trainingExercise.workoutExercises)
                )

                recyclerExercises.apply {
                    this.adapter = adapter
                    this.layoutManager = LinearLayoutManager(
                        this@DetailCustomExerciseActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    // Allowed because the list's size does not depend on adapter content.
                    setHasFixedSize(true)
                }
            }

            // Selected state lets the marquee text scroll
            textStartWorkout.isSelected = true
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.delete_menu, menu)
        // Returning the super result lets the inflated delete item be shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete -> {
                val dialogBinding = AlertDialogBinding.inflate(LayoutInflater.from(this))
                val dialog = AlertDialog.Builder(this, R.style.App_Dialog_Alert)
                    .setView(dialogBinding.root)
                    .create()

                // The cancel and delete buttons get separate handlers, both holding the dialog;
                // the handler with 2 also gets the activity.
                dialogBinding.textCancel.setOnClickListener(ClickActionListener(dialog, 7))
                dialogBinding.textDelete.setOnClickListener(ClickHandler(2, dialog, this))

                dialog.show()
                // Consumes the click so the base class does not handle the delete item too.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Without an edit, no result is set and the caller sees RESULT_CANCELED with no data;
        // after an edit, it still gets RESULT_CANCELED but with the updated workout attached.
        if (resultChanged) {
            setResult(
                Activity.RESULT_CANCELED,
                Intent().putExtra(
                    "training_exercise",
                    viewModel.trainingExercise
                )
            )
        }
        ActivityHelper.finishActivity(this)
        return true
    }

    override fun initListeners() {
        // Two separate PreferenceStore instances are passed to the start-workout listener.
        val prefStore = PreferenceStore(this)
        val secondPrefStore = PreferenceStore(this)

        binding.apply {
            buttonAddExercise.setOnClickListener(
                DetailClickListener(this@DetailCustomExerciseActivity, 0)
            )

            textTitle.setOnClickListener(
                DetailClickListener(this@DetailCustomExerciseActivity, 1)
            )

            textStartWorkout.setOnClickListener(
                ActionClickListener(this@DetailCustomExerciseActivity, prefStore, secondPrefStore, 8)
            )
        }
    }

    override fun setupContentView() {
        setContentView(binding.root)
    }

    override fun initObservers() {
        viewModel.apply {
            // `confirmEvent` is handled by `ExerciseActionHandler` with index 0, while the list
            // rows use index 1.
            confirmEvent.observe(this@DetailCustomExerciseActivity, Observer(ExerciseActionHandler(this@DetailCustomExerciseActivity, 0)))
        }
    }

    /** Shows [training] after it was edited, and marks the result as changed. */
    fun showTraining(training: TrainingExercise) {
        // Makes up navigation return this training to the caller.
        resultChanged = true
        // Same copy rule as in onCreate, so later edits stay inside the view model.
        viewModel.trainingExercise = training.copy(workoutExercises = training.workoutExercises.toMutableList())
        binding.textExerciseCount.setText(getString(R.string.exo, training.workoutExercises.size.toString()))
        binding.textTitle.setText(training.title)
        // A new adapter is built instead of updating the old one, so the whole list is rebound
        // from the fresh copy.
        binding.recyclerExercises.adapter = CustomExerciseAdapter(
            this,
            ExerciseActionHandler(this, 1),
            ArrayList(viewModel.trainingExercise.workoutExercises)
        )
    }
}
