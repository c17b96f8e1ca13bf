/*
 * One callback type with two roles, picked by kind. Kind 0 handles a tapped exercise: it stores
 * the exercise in the shared view model and opens the detail activity. Any other kind takes an
 * emitted exercise list, switches between the empty, data and progress groups, inserts native ads
 * into a copy of the list and hands that copy to the fragment's adapter. Both roles cast item
 * without a check, so the wrong payload type throws ClassCastException.
 */
package app.training.screen

import app.ads.AdUtilsHolder
import app.ads.NativeAdsUtil
import app.exercise.adapter.ActionRouter
import helper.ActivityHelper
import app.util2.hide
import app.util2.show
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity

class ExerciseListCallback(
    private val fragment: TrainingFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val exercise = item as TrainingExercise
                // Stored before the launch; the same instance is passed as the training_exercise
                // extra.
                fragment.viewModel.selectedExercise = exercise
                ActivityHelper.perform(fragment.requireActivity(), true) {
                    fragment.activityLauncher.launch(
                        Intent(fragment.requireContext(), DetailCustomExerciseActivity::class.java).putExtra("training_exercise", exercise)
                    )
                }
            }

            else -> {
                val mCustomExercise = item as List<TrainingExercise?>
                // Copied into a MutableList of Any so that ad objects can be mixed in with
                // exercises; a null element in the list throws at this cast.
                val mListCustomExercise = mCustomExercise.map { it as Any }.toMutableList()
                fragment.binding.apply {
                    // With no exercises, the ad frame is shown in place of the list, and it is
                    // hidden again once exercises exist.
                    if (mListCustomExercise.isEmpty()) {
                        layoutAds.flAds.show()
                        groupNoData.show()
                        groupData.hide()
                        groupProgress.hide()
                    } else {
                        layoutAds.flAds.hide()
                        groupData.show()
                        groupNoData.hide()
                        NativeAdsUtil.insertAdsIntoList(
                            fragment.requireActivity(),
                            mListCustomExercise,
                            "screen_custom_exercise"
                        )
                        // A native ad is bound into the list only when a first ad index exists for
                        // this screen key.
                        val firstNativeAdPosition =
                            NativeAdsUtil.getFirstAdIndex("screen_custom_exercise")
                        firstNativeAdPosition?.let {
                            AdUtilsHolder.instance.bindNativeAd(
                                fragment.requireActivity(),
                                it,
                                rcvCustomEx,
                                mListCustomExercise,
                                0,
                                "screen_custom_exercise",
                                fragment
                            )
                        }
                        // The adapter and a new LinearLayoutManager are attached again on every
                        // non-empty emission.
                        fragment.trainingAdapter.submitList(mListCustomExercise)
                        rcvCustomEx.adapter = fragment.trainingAdapter
                        rcvCustomEx.layoutManager = LinearLayoutManager(fragment.requireContext())
                        rcvCustomEx.setHasFixedSize(true)
                        groupProgress.hide()
                    }
                }
            }
        }
    }

}
