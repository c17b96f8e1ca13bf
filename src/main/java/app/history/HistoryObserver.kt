/*
 * Turns each payload it is invoked with into updates on HistoryActivity, using the kind fixed at
 * construction. A single training is handed to ActivityHelper.runAction with an ActionRouter. A
 * month list is diffed into historyAdapter, after which the date picker moves to the selected
 * month and the title is refreshed. A day's list switches between the empty state and the list,
 * updates the count text and feeds the calendar adapter. The unchecked casts assume each observer
 * is only given payloads that match its kind.
 */
package app.history

import helper.ActivityHelper
import app.exercise.adapter.ActionRouter
import app.ui.dialog.ListDiffCallback
import app.util2.AppUtils
import androidx.recyclerview.widget.DiffUtil
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.RecordMonth
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.ui.component.history.HistoryActivity
import java.util.Calendar

/**
 * kind picks the payload: 0 is one RecordTraining, 1 is the month list, and any other value is the
 * selected day's trainings.
 */
class HistoryObserver(private val activity: HistoryActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val record = it as RecordTraining
                ActivityHelper.runAction(
                    activity = activity,
                    reload = true,
                    action = ActionRouter(caseIndex = 7, target = activity, argument = record)
                )
            }

            1 -> {
                val months = it as List<com.valledex.gymworkout.data.model.RecordMonth>
                @Suppress("UNCHECKED_CAST")
                val oldList = activity.historyAdapter.items as MutableList<Any>
                val newList = months
                // The old contents are copied before diffing because oldList is cleared and
                // refilled just below, and the diff has to compare against the earlier snapshot.
                val diff = DiffUtil.calculateDiff(
                    ListDiffCallback(
                        ArrayList(oldList),
                        newList
                    )
                )
                // The contents are replaced before dispatchUpdatesTo so that the change
                // notifications describe data the adapter already holds.
                oldList.clear()
                oldList.addAll(newList)
                diff.dispatchUpdatesTo(activity.historyAdapter)
                activity.historyAdapter.setSelectedDate(activity.viewModel.selectedDate)

                // scroll to the selected month
                val calendar = activity.viewModel.selectedDate
                // Finds the month whose month and year match selectedDate, or -1 when none does.
                val position = months.indexOfFirst { item ->
                    val c = monthCalendar(item.addMonth)
                    c.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                            && c.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                }
                // When no month matches, position -1 falls back to the first page, index 0.
                activity.binding.datePicker.setCurrentItem(
                    if (position < 0) 0 else position,
                    false
                )

                activity.updateDateTitle()
            }

            else -> {
                val training = it as List<RecordTraining>
                with(activity.binding) {
                    // An empty day shows the no-data group and hides both the list and the
                    // count.
                    if (training.isEmpty()) {
                        AppUtils.hideView(rcvDay)
                        AppUtils.showView(groupNoData)
                        AppUtils.hideView(tvCountWorkout)
                    } else {
                        AppUtils.showView(rcvDay)
                        AppUtils.hideView(groupNoData)
                        AppUtils.showView(tvCountWorkout)
                    }

                    // The same count string goes into the formatted text and is used as the
                    // highlighted part, so with 3 trainings the "3" inside the message is
                    // emphasised.
                    val highlightText = training.size.toString()
                    val replaceText = activity.getString(R.string.history_training_count, highlightText)
                    AppUtils.highlightSpan(
                        textView = tvCountWorkout,
                        context = activity,
                        text = replaceText,
                        highlightText = highlightText,
                    )

                    // calendarAdapter is nullable, so the update is skipped if it has not been
                    // set.
                    activity.calendarAdapter?.updateData(training)
                }
            }
        }
    }
}
