package app.history

import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity

/** The record screen's confirmed delete: removes the shown record and closes the screen. */
class HistoryAction(private val activity: DetailHistoryActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteRecordById(activity.viewModel.training.id, true)
        activity.finish()
    }
}
