/*
 * Shows the training list in a RecyclerView and rebuilds it from the shared WorkoutViewModel
 * whenever statsLiveData changes, inserting and binding native ads before the list is submitted.
 * Tapping an exercise stores it in viewModel.trainingActive. A free exercise then opens the detail
 * screen directly, while a premium one goes through a premium dialog and a rewarded ad first. Both
 * activity-result launchers act on trainingActive: one writes back the exercise returned from the
 * detail screen, and the other clears every premium flag after a purchase and then opens the
 * detail screen. Ads removed by the ad layer come back through onItemRemoved.
 */
package app.training

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdClosedListener
import app.ads.AdUtilsHolder
import app.ads.AnalyticsHelper
import app.ads.ItemRemovalListener
import app.ads.NativeAdsUtil
import app.exercise.detail.ActivityLauncherCallback
import app.home.WorkoutViewModel
import app.util2.AppUtils
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.databinding.FragmentTrainingBinding
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity

class TrainingFragment : Fragment(), ItemRemovalListener {
    private lateinit var trainingAdapter: TrainingAdapter
    private val viewModel: WorkoutViewModel by activityViewModels()
    /**
     * Inflated once per fragment instance and reused by onCreateView.
     */
    private val binding by lazy { FragmentTrainingBinding.inflate(layoutInflater) }

    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * reaches the CREATED state.
     */
    private val trainingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // The returned exercise is read only when the result code is RESULT_CANCELED.
            result.data?.let { data ->
                val updated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                    "training_exercise",
                    TrainingExercise::class.java
                ) else data.getParcelableExtra<TrainingExercise>("training_exercise")

                updated?.let { newExercise ->
                    val current = viewModel.statsLiveData.value?.toMutableList() ?: return@registerForActivityResult
                    // Finds the tapped exercise by equals. For example, if trainingActive sits at
                    // index 2, newExercise replaces it at index 2 and the list size stays the
                    // same.
                    val index = (current as List<Any?>).indexOf(viewModel.trainingActive)
                    current.apply { removeAt(index) }
                        .add(index, newExercise)
                    // Assigning the list triggers the statsLiveData observer, which reinserts the
                    // ads and diffs the adapter.
                    viewModel.statsLiveData.value = current
                }
            }
        }
    }

    val premiumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Skips the update when the host activity is already finishing or destroyed.
                if (requireActivity().isDestroyed || requireActivity().isFinishing) return@registerForActivityResult

                // Non-exercise entries are dropped. onEach changes the flag on the exercise
                // objects themselves, since toMutableList copies only the list and not its
                // elements.
                viewModel.statsLiveData.value?.toMutableList()?.mapNotNull { it as? TrainingExercise }
                    ?.onEach { it.isPremium = false }
                    ?.let { viewModel.statsLiveData.value = it.toMutableList() }

                // The purchase flow ends by opening the tapped exercise.
                viewModel.trainingActive?.let { exercise ->
                    trainingLauncher.launch(
                        Intent(requireContext(), DetailTrainingActivity::class.java).apply { putExtra("training_exercise", exercise) })
                }
            }
        }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only scroll steps larger than 50px in either direction reach onScrolled; the
                // sign of dy is kept.
                if (dy > 50)
                    viewModel.onScrolled(dy)
                else if (dy < -50)
                    viewModel.onScrolled(dy)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the adapter and the observers are set up.
        viewModel.refreshLocalizedContent(requireContext())

        requireContext().getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getBoolean(
            "is_enable_ads", true)
        // Built with showAds false, so every row gets the exercise view type, and with premium
        // badges shown.
        trainingAdapter = TrainingAdapter(requireContext(), false, { exercise ->
            viewModel.trainingActive = exercise

            if (exercise.isPremium) {
                AppUtils.showShareDialog(
                    requireContext(),
                    "start_premium_popup_reward_home",
                    "buy_premium_popup_reward_home",
                    "exit_premium_popup_reward_home",
                    ActivityLauncherCallback(this, 3)) {
                    (AnalyticsHelper.lock).showRewardedAd(requireActivity(), object : AdClosedListener {
                        override fun onAdClosed() {
                            // Reads trainingActive when the ad closes, so the exercise that was
                            // tapped last is the one opened.
                            viewModel.trainingActive?.let { exercise ->
                                trainingLauncher.launch(
                                    Intent(requireContext(), DetailTrainingActivity::class.java).apply { putExtra("training_exercise", exercise) })
                            }
                        }
                    })
                }
            }
            else {
                viewModel.trainingActive?.let { exercise ->
                    trainingLauncher.launch(
                        Intent(requireContext(), DetailTrainingActivity::class.java).apply { putExtra("training_exercise", exercise) })
                }
            }
        }, true)

        binding.rcvTrainingWorkout.apply {
            adapter = trainingAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Declares that item changes do not alter the RecyclerView's own size.
            setHasFixedSize(true)
        }

        viewModel.tabLiveData.observe(viewLifecycleOwner) { tabIndex ->
            if (tabIndex == null || tabIndex != -1) {
                if ((binding.rcvTrainingWorkout.adapter?.itemCount ?: 0) > 0)
                    binding.rcvTrainingWorkout.scrollToPosition(0)
            }
        }

        viewModel.statsLiveData.observe(viewLifecycleOwner) { stats ->
            val listWithAd = stats.toMutableList().also {
                NativeAdsUtil.insertAdsIntoList(requireActivity(), it, "screen_training")
            }

            // Binds a native ad only when an ad index exists for this screen.
            NativeAdsUtil.getFirstAdIndex("screen_training")?.toInt()?.let { index ->
                (AdUtilsHolder.instance).bindNativeAd(
                    requireActivity(),
                    index,
                    binding.rcvTrainingWorkout,
                    listWithAd,
                    0,
                    "screen_training",
                    this@TrainingFragment)
            }

            // Submitted only after the ads are inserted, so the diff includes them.
            trainingAdapter.submitList(listWithAd)
            // setOnScrollListener fills a single listener slot, so calling it on every emission
            // replaces the listener rather than stacking copies.
            binding.rcvTrainingWorkout.setOnScrollListener(scrollListener)
        }
    }

    override fun onItemRemoved(ad: Any) {
        // The adapter matches ads by identity, so only this exact ad object is removed.
        trainingAdapter.removeItem(ad)
        binding.rcvTrainingWorkout.setOnScrollListener(scrollListener)
    }
}
