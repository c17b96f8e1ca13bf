/*
 * Screen that lists custom exercises. It inflates its binding once, shares WorkoutViewModel with
 * its activity, and in onViewCreated wires up the list adapter, scroll listener, add and search
 * buttons and the pending-list observer. Taps and clicks go through the helper classes, which
 * reach back into viewModel, binding, trainingAdapter and activityLauncher, so trainingAdapter
 * must be assigned before any of them fires. Results from launched screens arrive in
 * activityLauncher, which writes to the repository and reloads the list.
 */
package app.training.screen

import base.BaseFragment
import app.ads.ItemRemovalListener
import app.ads.NativeAdsUtilHolder
import app.exercise.adapter.ObserverWrapper
import app.home.AddTrainingExercise
import app.home.WorkoutViewModel
import app.training.TrainingAdapter
import databinding.FragmentTrainingBinding
import app.util2.hide
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.TrainingExercise
import com.bumptech.glide.Glide
import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrainingFragment : BaseFragment(), ItemRemovalListener {

    /**
     * lateinit and assigned in onViewCreated, so onItemRemoved or a list emission before that
     * point throws.
     */
    lateinit var trainingAdapter: TrainingAdapter
    private var scrollListener: ExerciseScrollListener? = null
    /**
     * Inflated lazily once per fragment instance and then kept, so onCreateView returns the same
     * root each time it is called.
     */
    val binding by lazy {
        FragmentTrainingBinding.inflate(layoutInflater)
    }
    val viewModel: WorkoutViewModel by activityViewModels()

    override fun onItemRemoved(ad: Any) {
        // Drops the given ad entry from the adapter's mixed list of exercises and ads.
        trainingAdapter.removeItem(ad)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts. RESULT_OK (a saved new workout) stores it, RESULT_CANCELED with
     * a workout (edited in its detail) stores the edit under the same id, and 999 (deleted in its
     * detail) removes it; each then lists the stored workouts again.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    it.data?.exerciseFromIntent()?.let { training ->
                        viewModel.selectedExercise = training
                        viewModel.viewModelScope.launch {
                            AddTrainingExercise(viewModel, training).run()
                            viewModel.getAllCustomExercise()
                        }
                    }
                }
                Activity.RESULT_CANCELED -> it.data?.exerciseFromIntent()?.let { training ->
                    viewModel.viewModelScope.launch {
                        // Delete then insert replaces the stored row with the edited copy; both
                        // run in order within one coroutine before the reload.
                        viewModel.repository.deleteTraining(training)
                        viewModel.repository.insertTraining(training)
                        viewModel.getAllCustomExercise()
                    }
                }
                999 -> it.data?.exerciseFromIntent()?.let { training ->
                    viewModel.viewModelScope.launch {
                        viewModel.repository.deleteTraining(training)
                        viewModel.getAllCustomExercise()
                    }
                }
            }

        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutAds.flAds.hide()
        viewModel.apply {
            // The initial load runs on Dispatchers.IO, off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                getAllCustomExercise()
            }
        }
        Glide.with(this).load(R.raw.a3d_body_anatomy).into(binding.imgBanner)

        val context = requireContext()
        // The preference is read, but the adapter below is always built with ads turned off.
        context.getSharedPreferences("Ads_Open", MODE_PRIVATE)
            .getBoolean("is_enable_ads", true)

        // Built with ads off; the kind 0 callback makes item taps open the detail screen.
        trainingAdapter = TrainingAdapter(
            requireContext(),
            false,
            ExerciseListCallback(
                this,
                0
            ),
            false
        )
        // Removing any earlier listener first keeps the same RecyclerView, which is kept across
        // view re-creation by the lazy binding, from getting two scroll listeners.
        scrollListener?.let { binding.rcvCustomEx.removeOnScrollListener(it) }
        scrollListener = ExerciseScrollListener(this).also {
            binding.rcvCustomEx.addOnScrollListener(it)
        }
        binding.btnAdd.setOnClickListener(
            ExerciseClickListener(
                this,
                0
            )
        )
        binding.btnSearch.setOnClickListener(
            ExerciseClickListener(
                this,
                1
            )
        )
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and does
        // not pile up when the view is created again.
        viewModel.pendingLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                11,
                ExerciseListCallback(
                    this,
                    1
                )
            )
        )
        NativeAdsUtilHolder.instance
            .showScreenAd(requireActivity(), binding.root, "screen_custom")
    }

    fun Intent.exerciseFromIntent(): TrainingExercise? {
        // From API 33 the typed getParcelableExtra overload is used, and older versions fall back
        // to the deprecated untyped one; either returns null when the extra is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelableExtra(
                "training_exercise",
                TrainingExercise::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            this.getParcelableExtra("training_exercise")
        }
    }
}
