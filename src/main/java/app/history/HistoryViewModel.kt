/*
 * Holds the history screen's state: every record from the repository, the selected date, and two
 * observable outputs. loadRecords fetches records, refreshes the selected day through
 * filterSelectedDay, and then builds one RecordMonth per month, from the start month up to the
 * current month. Each RecordMonth holds a RecordDay for every calendar day. After selectedDate
 * changes, filterSelectedDay or loadRecords has to run before dayRecords reflects it.
 */
package app.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.valledex.gymworkout.data.model.RecordDay
import com.valledex.gymworkout.data.model.RecordMonth
import com.valledex.gymworkout.data.model.RecordTraining
import java.util.Calendar
import java.util.TimeZone

class HistoryViewModel(application: Application) : BaseViewModel(application) {

    var selectedDate: Calendar = Calendar.getInstance()
    val days = MutableLiveData<List<RecordMonth>>()
    var records: List<RecordTraining> = ArrayList()
    val dayRecords = MutableLiveData<List<RecordTraining>>()

    suspend fun loadRecords() {
        records = recordsRepository.getAllRecordTraining()
        filterSelectedDay()


        val timeNow = System.currentTimeMillis()
        val today = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = timeNow
        }
        val start = Calendar.getInstance(TimeZone.getDefault()).apply {
            // Starts at the earliest record, or now if there are none. It is pulled back to
            // selectedDate if that is earlier, then capped at now.
            val first = records.minOfOrNull { it.dayTime } ?: timeNow
            timeInMillis = if (first > selectedDate.timeInMillis) {
                selectedDate.timeInMillis
            } else {
                first
            }

            if (timeInMillis > timeNow) {
                timeInMillis = timeNow
            }
        }

        // Offsets count back from the current month. For example, a start in month 2 of last year
        // while today is in month 1 gives -12 + 1 = -11, so the range -11..0 yields twelve months,
        // oldest first.
        val months = ((start.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 +
                (start.get(Calendar.MONTH) - today.get(Calendar.MONTH))).rangeTo(0).map { addMonth ->
            val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                timeInMillis = timeNow
                set(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MONTH, addMonth)
            }
            // Calendar.MONTH is zero-based, so 1 is added for dayPeriod.
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)
            // The real length of that month, such as 28 or 29 for February.
            val dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            val listDay = (1..dayOfMonth).map { day ->
                // get time
                val period = dayPeriod(
                    day = day,
                    month = month,
                    year = year,
                    timeZone = TimeZone.getDefault()
                )

                // get records
                val data = records.filter {
                    it.dayTime in period
                }.toMutableList()

                // Only the month with offset 0 can mark today as the current day.
                RecordDay(
                    day = day,
                    isDayWorkout = data.isNotEmpty(),
                    isCurrentDay = addMonth == 0 && day == today.get(Calendar.DAY_OF_MONTH),
                    recordsTraining = data,
                )
            }.toMutableList()
            RecordMonth(addMonth, listDay, addMonth == 0)
        }.toMutableList()
        // Setting MutableLiveData.value must happen on the main thread.
        days.value = months
    }

    fun filterSelectedDay() {
        val currentPeriod = dayPeriod(
            day = selectedDate.get(Calendar.DAY_OF_MONTH),
            month = selectedDate.get(Calendar.MONTH) + 1,
            year = selectedDate.get(Calendar.YEAR),
            timeZone = TimeZone.getDefault()
        )
        // Replaces the day list with the records whose dayTime falls within the selected day's
        // period.
        dayRecords.value = records.filter {
            it.dayTime in currentPeriod
        }.toMutableList()
    }
}
