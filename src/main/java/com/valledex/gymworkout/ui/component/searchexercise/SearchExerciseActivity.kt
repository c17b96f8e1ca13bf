/*
 * Lets the user search the whole exercise catalogue and build a selection from it. onCreate sorts
 * the catalogue, tags the first exercise of each initial letter, stores the list in
 * viewModel.allExercises and applies the view model's filters. Results appear in a vertical list,
 * and the selected items appear in a horizontal strip whose adapter reports to the view model.
 * Typing feeds viewModel.search, and observeData passes searchResults and selectedItems to
 * SearchUpdateListener. Clicking an exercise opens its info bottom sheet.
 */
package com.valledex.gymworkout.ui.component.searchexercise

import app.ui.dialog.MultiComparator
import app.workout.adapter.WorkoutAdapter
import app.exercise.adapter.ObserverWrapper
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.SheetSwitchCallback
import app.callbacks.MultiplexTextWatcher
import helper.ActivityHelper
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.base.BaseActivity
import app.exercise.list.ExerciseAdapter
import app.exercise.list.ExerciseListCallback
import app.intro.CallbackTask
import app.intro.IntroClickHandler
import v3.SearchExerciseViewModel
import v3.SearchUpdateListener
import app.databinding.SearchExerciseBinding

class SearchExerciseActivity : BaseActivity(), ExerciseListCallback {

    val viewModel by viewModels<SearchExerciseViewModel>()
    val binding by lazy {
        SearchExerciseBinding.inflate(layoutInflater)
    }
    lateinit var adapterEx: ExerciseAdapter
    var selectedAdapter: WorkoutAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            exerciseRecyclerView.layoutManager = LinearLayoutManager(
                this@SearchExerciseActivity, RecyclerView.VERTICAL, false
            )
            val sortedExercises = ExerciseCatalog.getDistinctExercises(this@SearchExerciseActivity)
                .sortedWith(MultiComparator(this@SearchExerciseActivity, 1))
            // The first exercise of each initial letter carries that letter as its type.
            var type = ""
            // Same letter grouping as the save screen: for sorted names Squat, Step-up, Triceps,
            // only Squat gets "S" and Triceps gets "T".
            sortedExercises.forEachIndexed { index, workoutExercise ->
                val name = getString(workoutExercise.exerciseName)
                if (index == 0 || type != name.first().toString()) {
                    type = name.first().toString()
                    sortedExercises[index].type = type
                }
            }
            viewModel.allExercises = sortedExercises.toMutableList()
            // Runs after allExercises has been assigned just above.
            viewModel.applyFilters()

            adapterEx = ExerciseAdapter(
                this@SearchExerciseActivity, false, this@SearchExerciseActivity
            )
            // This adapter's callback is the view model, not this activity, so strip events go
            // straight to the view model.
            val workoutAdapter = WorkoutAdapter(this@SearchExerciseActivity, viewModel)
            selectedAdapter = workoutAdapter
            selectedRecyclerView.apply {
                adapter = workoutAdapter
                layoutManager =
                    LinearLayoutManager(this@SearchExerciseActivity, RecyclerView.HORIZONTAL, false)
            }
            binding.exerciseRecyclerView.adapter = adapterEx
            // Tells the RecyclerView that content changes do not change its own size, so it can
            // skip relayout when items change.
            exerciseRecyclerView.setHasFixedSize(true)
        }
        setSupportActionBar(binding.toolbarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
        with(binding) {
            // Every text change passes the whole current text of the field to viewModel.search.
            edtSearch.addTextChangedListener(MultiplexTextWatcher({ query: String -> viewModel.search(query) }, 0))
            clearButton.setOnClickListener(IntroClickHandler(this, 4))
            // The clear-all and close buttons get the same handler variant, so they act the same.
            clearAllButton.setOnClickListener(IntroClickHandler(this@SearchExerciseActivity, 5))
            closeButton.setOnClickListener(IntroClickHandler(this@SearchExerciseActivity, 5))
        }
    }

    override fun observeData() {
        viewModel.searchResults.observe(this, ObserverWrapper(26, SearchUpdateListener(this, 0)))
        viewModel.selectedItems.observe(this, ObserverWrapper(26, SearchUpdateListener(this, 1)))
    }

    /**
     * Nothing to do here: the search list shows no premium banner row.
     */
    override fun onPremiumBannerClick() {
    }

    /**
     * Returns true so the up action counts as handled, leaving closing to ActivityHelper.close.
     */
    override fun onSupportNavigateUp(): Boolean {
        ActivityHelper.close(this)
        return true
    }

    override fun onExerciseClicked(workoutExercise: WorkoutExercise) {
        val onClose = CallbackTask(4)
        BottomSheetHost.show(
            this, DialogType.EXERCISE_INFO, 2131886358,
            SheetSwitchCallback(this, workoutExercise, onClose, 0)
        )
    }
}
