/*
 * Shows one training plan, passed under "training_exercise": header image, title, exercise count
 * and the first record of its history, and starts the practice screen for it. onCreate hands the
 * plan to the view model, starts loadRecordTraining on the IO dispatcher, and keeps its own copy
 * in trainingExercise. setupListeners reacts to the view model's recordTraining,
 * trainingNotification, workouts, user and animateFavorite values. Both Start and a
 * trainingNotification emission launch the practice screen through resultLauncher, whose callback
 * takes the plan sent back and, if it differs from the kept copy, stores it in the view model and
 * goes back.
 */
package com.valledex.gymworkout.ui.component.detailtraining

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.base.BaseActivity
import com.valledex.gymworkout.ui.component.history.HistoryActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import com.bumptech.glide.Glide
import com.valledex.gymworkout.databinding.ActivityDetailTrainingBinding
import format.TimeFormatter
import helper.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.workout.viewmodel.DetailTrainingConsumer
import app.workout.viewmodel.TrainingDetailViewModel

class DetailTrainingActivity : BaseActivity() {

    val binding by lazy { ActivityDetailTrainingBinding.inflate(layoutInflater) }
    val viewModel: TrainingDetailViewModel by viewModels()
    var trainingExercise: TrainingExercise? = null
    /**
     * Registered as a property initializer, so it exists before the activity is started. Only
     * RESULT_OK with a non-null "training_exercise" extra is acted on; any other result code is
     * ignored.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val resultExercise = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra("training_exercise", TrainingExercise::class.java)
                } else {
                    result.data?.getParcelableExtra<TrainingExercise>("training_exercise")
                }
                resultExercise?.also {
                    // Compared with the copy made in onCreate; TrainingExercise supports copy(),
                    // so != checks field values. An unchanged plan keeps this screen open; a
                    // changed one is stored and triggers the back action.
                    if (it != trainingExercise) {
                        viewModel.trainingExercise = it
                        ActivityHelper.performBack(this, true) {
                            finish()
                        }
                    }
                }
            }

            else -> {}
        }
    }
    private val secondaryResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val trainingExerciseParcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("training_exercise", TrainingExercise::class.java)
        } else {
            intent.getParcelableExtra<TrainingExercise>("training_exercise")
        }
        binding.apply {
            trainingExerciseParcelable?.let {
                viewModel.trainingExercise = it
                viewModel.run {
                    // Runs loadRecordTraining off the main thread in the view model's scope; its
                    // results reach the screen through the recordTraining observer in
                    // setupListeners.
                    viewModelScope.launch(Dispatchers.IO) {
                        loadRecordTraining()
                    }
                }
                // Copying with toMutableList gives the kept copy its own list object, so the
                // comparison in resultLauncher is made against the plan as it arrived.
                trainingExercise = it.copy(workoutExercises = it.workoutExercises.toMutableList())
                // The exercise count is passed to the s_ex string as text, for example "5" for
                // five exercises.
                tvAmountExercise.text = getString(R.string.s_ex, (it.workoutExercises.size).toString())
                tvTitle.text = it.title
                Glide.with(this@DetailTrainingActivity).load(it.imageHeader).into(ivBackground)
            }
            tvStart.isSelected = true
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun initData() {
        val sharedPreferences = getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
        val sharedPreferencesEditor = getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)

        binding.apply {
            btnHistory.setOnClickListener {
                startActivity(Intent(this@DetailTrainingActivity, HistoryActivity::class.java))
            }

            ibFavorite.setOnClickListener {
                // Flips the heart locally; any later animateFavorite value overwrites the
                // selection.
                it.isSelected = !it.isSelected
            }

            tvStart.setOnClickListener {
                // Nothing is launched when the view model has no plan, which is the case when the
                // intent carried none.
                viewModel.trainingExercise?.let { exercise ->
                    resultLauncher.launch(Intent(this@DetailTrainingActivity, PracticeWorkoutsActivity::class.java).apply {
                        putExtra("training_exercise", exercise)
                    })
                }
            }
        }
    }

    override fun setupListeners() {
        viewModel.recordTraining.observe(this) { records ->
            records?.let {
                binding.btnHistory.isVisible = true
                if (it.isNotEmpty()) {
                    binding.apply {
                        btnHistory.isVisible = true
                        val recordTrainingLatest = it.first()
                        // Same "HH:mm MMM dd" date pattern as the history detail screen.
                        tvHistory.text = TimeFormatter.formatDate(recordTrainingLatest.dayTime, "HH:mm MMM dd")
                        // Same one-hour (3,600,000 ms) threshold between the "HH:mm:ss" and
                        // "mm:ss" patterns.
                        tvTimeHistory.text = if (recordTrainingLatest.totalTime > 3_600_000L) {
                            TimeFormatter.formatDuration(recordTrainingLatest.totalTime, "HH:mm:ss")
                        } else {
                            TimeFormatter.formatDuration(recordTrainingLatest.totalTime, "mm:ss")
                        }
                    }
                } else {
                    binding.clHistory.isVisible = false
                }
            }
        }

        viewModel.trainingNotification.observe(this) { trainingExercise ->
            resultLauncher.launch(Intent(this, PracticeWorkoutsActivity::class.java).apply {
                putExtra("training_exercise", trainingExercise)
            })

        }

        // A new DetailTrainingConsumer is made for each emission, with 3 for workouts and 1 for
        // user.
        viewModel.workouts.observe(this) { DetailTrainingConsumer(this, 3).invoke(it) }
        viewModel.user.observe(this) { DetailTrainingConsumer(this, 1).invoke(it) }

        viewModel.animateFavorite.observe(this) { isFavorite ->
            binding.ibFavorite.isSelected = isFavorite
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back navigates up through ActivityHelper instead of using performBack.
        ActivityHelper.navigateUp(this)
        return true
    }

}
