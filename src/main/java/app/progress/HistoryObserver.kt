/*
 * Reacts to observed values for the progress screen, and the kind fixed at construction picks how
 * the value is read and which views of the fragment it updates. Kind 0 takes the training records,
 * fills the counters, shows today's records or the empty state, and starts two background chart
 * jobs whose results come back through ChartUpdateAction with codes 1 and 2. Kind 1 opens a record
 * through ActivityHelper.navigate, and kind 2 draws the user's body, muscle focus and weight unit.
 * Any other kind only refreshes the weight chart. The value is cast without a check, so each kind
 * must be given its matching type.
 */
package app.progress

import android.view.View
import androidx.lifecycle.viewModelScope
import app.exercise.adapter.ActionRouter as DeferredAction
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.User
import com.bumptech.glide.Glide
import app.ui.dialog.ExerciseCatalog as MuscleAssets
import app.home.CalculateTotalVolume
import app.home.WeeklyBarChart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import helper.ActivityHelper
import app.util2.AppUtils

class HistoryObserver(val fragment: ProgressFragment, val kind: Int) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val list = value as List<RecordTraining>
                val binding = fragment.binding
                binding.sessionCountText.text = list.size.toString()
                // Sums totalTime over every record, and the branches below read it as
                // milliseconds: 150000 gives 2 full minutes plus a remainder, shown as "3", and
                // 59000 shows "<1"; an empty list shows 0 sessions and "0".
                var total = 0L
                for (element in list) total += element.totalTime
                // Total time in whole minutes, rounded up
                binding.totalTimeText.text = if (total <= 0L) "0" else if (total < 60000L) "<1" else (total / 60000L + if (total % 60000L == 0L) 0 else 1).toString()
                val viewModel = fragment.viewModel
                val callback = ChartUpdateAction(1, fragment, fragment.binding)
                // Total volume is computed off the main thread, and its result reaches the
                // fragment through the callback with code 1.
                viewModel.viewModelScope.launch(Dispatchers.IO) { CalculateTotalVolume(viewModel, callback).run() }
                if (fragment.enabled) {
                    binding.recordCountText.text = fragment.viewModel.getTodayRecords().size.toString()
                    binding.firstHintText.text = fragment.getString(R.string.total_sets_completed_today)
                    binding.secondHintText.text = fragment.getString(R.string.total_reps_completed_today)
                }
                // Today's records choose between the empty state and the list; the list is hidden
                // with INVISIBLE, so it keeps its space in the layout.
                val todayRecords = fragment.viewModel.getTodayRecords()
                val rcvHistory: View = binding.rvHistory
                val groupNoData = binding.groupNoData
                if (todayRecords.isEmpty()) {
                    AppUtils.showView(groupNoData)
                    rcvHistory.visibility = View.INVISIBLE
                } else {
                    AppUtils.hideView(groupNoData)
                    AppUtils.showView(rcvHistory)
                    fragment.historyRecordAdapter.updateData(todayRecords)
                }
                val callbackWeek = ChartUpdateAction(2, fragment, fragment.binding)
                val weekViewModel = fragment.viewModel
                // The weekly chart reads the view model's current records instead of the observed
                // list, and a null value counts as no records.
                val records = weekViewModel.recordsLiveData.value ?: emptyList()
                val dayTimes = records.map { it.dayTime }
                val firstOfWeek = weekViewModel.firstDayOfWeek
                // The previous job is cancelled before the new one is stored, so repeated updates
                // leave only the latest job in updateJob.
                weekViewModel.updateJob?.cancel()
                weekViewModel.updateJob = weekViewModel.viewModelScope.launch(Dispatchers.IO) {
                    WeeklyBarChart(dayTimes, firstOfWeek, callbackWeek).run()
                }
            }
            1 -> {
                val record = value as RecordTraining
                val activity = fragment.requireActivity()
                ActivityHelper.navigate(activity, true, DeferredAction(11, fragment, record))
            }
            2 -> {
                val user = value as User
                // gender true selects the male image list and body drawable, and false selects the
                // female ones; the focus image is then looked up in the chosen list.
                val muscles = if (user.gender) {
                    MuscleAssets.listMaleMuscleImages(fragment.requireContext())
                } else {
                    MuscleAssets.listFemaleMuscleImages(fragment.requireContext())
                }
                val bodyDrawable = if (user.gender) 2131165991 else 2131165990
                Glide.with(fragment).load(bodyDrawable).into(fragment.binding.bodyImage)
                Glide.with(fragment).load(MuscleAssets.findMuscleImage(user.muscleFocus, muscles)).into(fragment.binding.muscleFocusImage)
                val binding = fragment.binding
                // weightUnit 0 shows kg, and any other value shows lbs.
                binding.weightUnitText.text = fragment.getString(2131820858, if (user.weightUnit == 0) "kg" else "lbs")
                fragment.refreshWeightChart()
            }
            else -> fragment.refreshWeightChart()
        }
        // Returns Unit for every kind.
        return Unit
    }
}
