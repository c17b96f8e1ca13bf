package app.history

import androidx.lifecycle.lifecycleScope
import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity
import kotlinx.coroutines.launch

/** The record screen's confirmed delete: removes the shown record and closes the screen. */
class HistoryAction(private val activity: DetailHistoryActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel.deleteRecordById(activity.viewModel.training.id, true)
            activity.finish()
        }
    }
}
