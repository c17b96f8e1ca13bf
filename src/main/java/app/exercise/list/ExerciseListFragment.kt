/*
 * Shows the exercise library as a list that can be searched and filtered. onCreateView checks that
 * each required child view exists before it binds the layout. onViewCreated then builds the
 * alphabetical list in the shared WorkoutViewModel, attaches the adapter and wires the search,
 * filter and clear controls. Each keystroke cancels the pending search job and starts a new one,
 * while workout and filter changes arrive through LiveData observers tied to the view lifecycle.
 * Tapping an exercise opens at most one sheet at a time, guarded by isBusy and dialog. Between
 * onResume and onPause the activity window callback is wrapped and then put back.
 */
package app.exercise.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ItemRemovalListener
import app.callbacks.MultiplexTextWatcher
import app.exercise.adapter.ObserverWrapper
import app.home.WorkoutViewModel
import app.ui.dialog.ExerciseCatalog
import app.ui.dialog.ExerciseFilterBinder
import app.ui.dialog.FocusClearingWindowCallback
import base.BaseFragment
import app.exercise.adapter.ActionRouter
import app.sheet.SheetDialog
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.ExerciseFilterSheetSetup
import app.ui.dialog.ExerciseFilters
import androidx.lifecycle.lifecycleScope
import bindings.BindingData
import com.valledex.gymworkout.databinding.LayoutFilterSummaryBinding as DialogBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import app.ads.AdConfig as AdManager
import app.view.ViewFinder

/**
 * Acts as its own list callback and item-removal listener, so the adapter and the removal source
 * call straight back into this fragment.
 */
class ExerciseListFragment : BaseFragment(), ExerciseListCallback, ItemRemovalListener {

    /**
     * The view model is scoped to the activity, so the exercise list, the search query and the
     * filters outlive this fragment's view and are shared with the activity's other fragments.
     */
    val viewModel: WorkoutViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that window, so
     * all view work must happen inside it.
     */
    internal var binding: FragmentExerciseListBinding? = null
    /**
     * Created in onViewCreated, which is why onItemRemoved checks isInitialized before touching
     * it.
     */
    lateinit var exerciseAdapter: ExerciseAdapter


    /**
     * A single kept instance, so onDestroyView can remove exactly the listener that onViewCreated
     * added.
     */
    private val scrollListener = ExerciseScrollListener(this)
    private var adManager: AdManager? = null

    /**
     * onItemRemoved resubmits a copy of this list; it starts empty.
     */
    var exercises: List<Any> = emptyList()
    /**
     * Re-entry guard for showDialog; it is true only while a create lambda runs.
     */
    private var isBusy = false
    /**
     * The sheet that is open now; while it is non-null, showDialog refuses to open another until
     * releasePopup or onDestroyView clears it.
     */
    private var dialog: SheetDialog? = null
    /**
     * Set by onResume to undo its window-callback wrap; onPause runs it once and then drops it.
     */
    private var restoreCallback: (() -> Unit)? = null
    /**
     * Built in onViewCreated; reading filterSummary before that fails in requireNotNull.
     */
    private var sizeTracker: ExerciseFilterBinder? = null

    /** The filter summary (count, chips, clear all) of the current view. */
    val filterSummary: ExerciseFilterBinder
        get() = requireNotNull(sizeTracker)

    /** True while the search text is empty. */
    var isIgnoreAds = true

    /** The pending debounced search; a new keystroke replaces it. */
    private var searchJob: Job? = null


    /**
     * Opens the premium screen with extras that mark this list's banner as the source of the
     * purchase, start and exit events.
     */
    override fun onPremiumBannerClick() {
        val intent = Intent(requireContext(), PremiumActivity::class.java).apply {
            putExtra("action_buy_premium_intent", true)
            putExtra("go_exercise_after_buy", true)
            putExtra("buy_premium", "buy_premium_by_banner_exercise")
            putExtra("start_premium", "start_premium_banner_exercise")
            putExtra("exit_premium", "exit_premium_by_banner_exercise")

        }
        startActivity(intent)
    }


    /**
     * Goes through showDialog, so a tap while a sheet is tracked, or while the fragment is not
     * resumed, is ignored; whatever the router returns becomes the tracked dialog.
     */
    override fun onExerciseClicked(exercise: WorkoutExercise) {
        showDialog { ActionRouter(10, this, exercise).invoke() as SheetDialog? }
    }


   /**
    * Submits a new copy of exercises so the differ compares against a fresh list instance; it does
    * nothing when the view is gone or the adapter was never created.
    */
   override fun onItemRemoved(ad: Any) {
        if (binding != null && ::exerciseAdapter.isInitialized) {
            exerciseAdapter.differ.submitList(exercises.toList(), null)
        }
    }


    /**
     * Throws IllegalArgumentException when called outside the view's lifetime.
     */
    private fun getBinding() = requireNotNull(binding)

    /** The exercise a result intent carries (workout_exercise), or null. */
    fun readExercise(data: Intent): WorkoutExercise? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used; older releases fall back to the untyped
            // call, which is deprecated there.
            data.getParcelableExtra("workout_exercise", WorkoutExercise::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra("workout_exercise")
        }

    /** The information sheet was closed: the next tap may open one again. */
    fun releasePopup() {
        // Clearing both fields reopens the gate in showDialog.
        dialog = null
        isBusy = false
    }

    /**
     * Opens a sheet only when none is tracked, no creation is running and the fragment is resumed.
     * The finally block resets isBusy even if create throws, so one failure does not block later
     * taps. If create returns null, dialog stays null and the gate stays open.
     */
    private fun showDialog(create: () -> SheetDialog?) {
        if (!isBusy && dialog == null && isResumed) {
            isBusy = true
            try {
                dialog = create()
            } finally {
                isBusy = false
            }
        }
    }



    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binds the layout by hand and fails on the first missing view
        val view = inflater.inflate(2131493000, container, false)
        // id always holds the ID of the view being checked, so when a lookup returns null the
        // exception below names that exact view.
        var id = 2131296401
        val clearFilterButton = ViewFinder.findChildViewById<Button>(2131296401, view)
        if (clearFilterButton != null) {
            id = 2131296533
            val searchEditText = ViewFinder.findChildViewById<EditText>(2131296533, view)
            if (searchEditText != null) {
                id = 2131296538
                val scrollView = ViewFinder.findChildViewById<NestedScrollView>(2131296538, view)
                if (scrollView != null) {
                    id = 2131296557
                    val includeView = ViewFinder.findChildViewById<View>(2131296557, view)
                    if (includeView != null) {
                        val exerciseIncludeLayout = BindingData.bind(includeView)
                        id = 2131296560
                        val secondIncludeView = ViewFinder.findChildViewById<View>(2131296560, view)
                        if (secondIncludeView != null) {
                            DialogBinding.bind(secondIncludeView)
                            id = 2131296628
                            val contentGroup = ViewFinder.findChildViewById<Group>(2131296628, view)
                            if (contentGroup != null) {
                                id = 2131296739
                                val searchIcon = ViewFinder.findChildViewById<ImageView>(2131296739, view)
                                if (searchIcon != null) {
                                    id = 2131296747
                                    if (ViewFinder.findChildViewById<ImageView>(2131296747, view) != null) {
                                        id = 2131297177
                                        if (ViewFinder.findChildViewById<ProgressBar>(2131297177, view) != null) {
                                            id = 2131297189
                                            val exercisesRecyclerView =
                                                ViewFinder.findChildViewById<RecyclerView>(2131297189, view)
                                            if (exercisesRecyclerView != null) {
                                                id = 2131297749
                                                if (ViewFinder.findChildViewById<View>(2131297749, view) != null) {
                                                    // Throws ClassCastException if the inflated root is
                                                    // not a ConstraintLayout.
                                                    view as ConstraintLayout
                                                    binding = FragmentExerciseListBinding.bind(view)
                                                    return getBinding().root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the stored ID into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dismisses any open sheet and resets the gate before the view goes, so no sheet stays
        // tracked against a destroyed view.
        dialog?.dismiss()
        dialog = null
        isBusy = false
        // The scroll listener and the adapter are detached while binding is still set, since
        // getBinding fails once binding is null.
        getBinding().rcvExercises.removeOnScrollListener(scrollListener)
        getBinding().rcvExercises.adapter = null
        binding = null
        super.onDestroyView()
    }


    override fun onPause() {
        // Undoes the window wrap made in onResume; the safe call covers a pause with no restore
        // step set.
        restoreCallback?.invoke()
        restoreCallback = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val w = requireActivity().window
        val searchEditText = getBinding().edtSearch
        val callback = w.callback
        // With no window callback there is nothing to wrap, so the restore step is an empty
        // lambda.
        restoreCallback = if (callback == null) {
            {}
        } else {
            val wrappedCallback = FocusClearingWindowCallback(callback, searchEditText)
            w.callback = wrappedCallback
            val restore: () -> Unit = {
                if (w.callback === wrappedCallback) {
                    w.callback = callback
                }
            }
            restore
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // The ads flag is read but not used here
        requireContext().getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getBoolean("is_enable_ads", true)

        // Initialize adapter
        exerciseAdapter = ExerciseAdapter(
            context = context,
            showAds = false,
            callback = this
        )


        // Setup RecyclerView
        with(getBinding()) {
            rcvExercises.adapter = exerciseAdapter
        }

        with(getBinding().rcvExercises) {
            layoutManager = LinearLayoutManager(requireContext())
        }

        with(viewModel) {
            with(requireContext()) {
                // Sorts by the displayed string that getString resolves, not by the resource ID.
                val sortedExercises = ExerciseCatalog.getDistinctExercises(this)
                    .sortedWith(compareBy { exercise -> getString(exercise.exerciseName) })

                // Only the first exercise of each starting letter gets the letter as its type
                var currentLetter = ""
                sortedExercises.forEachIndexed { index, exercise ->
                    val exerciseName = getString(exercise.exerciseName)
                    // Example: sorted names Bench Press, Bicep Curl, Squat give type B to Bench
                    // Press and S to Squat, and Bicep Curl keeps its existing type.
                    if (index == 0 || currentLetter != exerciseName.first().toString()) {
                        currentLetter = exerciseName.first().toString()
                        sortedExercises[index].type = currentLetter
                    }
                }
                // The view model gets a mutable copy. allExercisesMap maps each name resource to
                // its displayed string; if two exercises share a resource, the later one wins.
                allExercises = sortedExercises.toMutableList()

                allExercisesMap =
                    sortedExercises.associate { it.exerciseName to getString(it.exerciseName) }
            }
            // Runs only after allExercises and allExercisesMap are both assigned.
            filterExercise()
        }

        val searchQuery = viewModel.searchQuery
        getBinding().edtSearch.apply {
            // Restores the query held in the view model, so the search text survives view
            // recreation; the icon shows close when there is text and search when there is none.
            setText(searchQuery)
            isIgnoreAds = text.isEmpty()
            val clearIcon =
                if (text.isNotEmpty()) R.drawable.ic_close else R.drawable.ic_search
            getBinding().ivSearch.setImageResource(clearIcon)
        }

        // Tells RecyclerView that item changes never alter its own size, so it can skip relayout
        // of itself when items change.
        getBinding().rcvExercises.setHasFixedSize(true)

        // The summary counts the shown exercises against the whole library.
        sizeTracker = ExerciseFilterBinder(
            getBinding().root,
            viewModel.allExercises.size,
            ExerciseListObserver(0, this)
        )

        // Setup listeners
        with(viewModel) {
            with(getBinding()) {
                rcvExercises.addOnScrollListener(scrollListener)
                // Clearing edits the text, so the watcher registered below sees it like any typed
                // change.
                exerciseIncludeLayout.clearFilterImageButton.setOnClickListener {
                    edtSearch.text.clear()
                }

                exerciseIncludeLayout.clearImageButton.setOnClickListener {
                    // Goes through the activity's back dispatcher, so any registered back
                    // callbacks still run.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                edtSearch.addTextChangedListener(MultiplexTextWatcher {
                    // Ignore ads if EditText is empty
                    isIgnoreAds = it.isEmpty()
                    // Cancelling first keeps at most one pending search; the job runs in the view
                    // lifecycle scope, so it also ends when the view is destroyed.
                    searchJob?.cancel()
                    searchJob = viewLifecycleOwner.lifecycleScope.launch(block = debouncedCharacterUpdate(it))
                })

                ivSearch.setOnClickListener {
                    // The search icon also clears the text; with empty text a tap does nothing.
                    if (edtSearch.text.isNotEmpty()) {
                        edtSearch.text.clear()
                    }
                }


                btnClearFilter.setOnClickListener {
                    viewModel.clearFilters()
                }

                // Passes the current filters, or defaults when none are set yet, a copy of the
                // workout exercises and the current query text.
                layoutFilter.root.setOnClickListener {
                    // BottomSheetHost keeps one filter sheet open; its result replaces the applied
                    // filters.
                    BottomSheetHost.show(
                        requireActivity(), DialogType.EXERCISE_FILTER, 2131886358,
                        ExerciseFilterSheetSetup(
                            requireActivity(),
                            viewModel.selectionLiveData.value ?: ExerciseFilters(),
                            ArrayList(viewModel.getWorkoutExercises()),
                            edtSearch.text.toString(),
                            ExerciseListObserver(0, this@ExerciseListFragment),
                        ),
                    )
                }
            }
        }

        // Both observers use viewLifecycleOwner, so they detach with the view and each
        // onViewCreated registers them once again.
        viewModel.workoutLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(12, ExerciseListObserver(2, this@ExerciseListFragment))
        )

        viewModel.selectionLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(12, ExerciseListObserver(1, this@ExerciseListFragment))
        )
    }


}
