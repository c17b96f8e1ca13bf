/*
 * Shows workout history as a pager of months with a localized weekday header and a list of records
 * for the selected day, all held in HistoryViewModel. onCreate starts loading records, then sets
 * the date title, the month pager adapter and the day list, whose record callback goes through
 * HistoryObserver with code 0. setupListeners passes the view model's days and dayRecords through
 * HistoryObserver with codes 1 and 2. Paging to another month in initData, or picking a date
 * through the CalendarCallback method onDateSelected, replaces viewModel.selectedDate and then
 * calls filterSelectedDay. resultLauncher reloads the records when a launched screen returns
 * without RESULT_OK.
 */
package com.valledex.gymworkout.ui.component.history

import app.ui.progress.GoalMonthAdapter as HistoryAdapter
import app.history.HistoryObserver
import app.history.monthCalendar
import app.ads.AnalyticsHelper
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.customview.animation.CalendarCallback
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.HistoryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import helper.ActivityHelper
import app.progress.TrainingAdapter
import app.history.HistoryViewModel
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HistoryActivity : BaseActivity(), CalendarCallback {

    val viewModel: HistoryViewModel by viewModels()
    val binding by lazy { HistoryBinding.inflate(layoutInflater) }

    /**
     * Null until onCreate creates it.
     */
    var calendarAdapter: TrainingAdapter? = null
    /**
     * Assigned in setDataList during onCreate. onDateSelected uses it, so that method must not run
     * before then.
     */
    lateinit var historyAdapter: HistoryAdapter
    /**
     * When the launched activity returns RESULT_OK, this screen closes too; otherwise the records
     * are loaded again (the record may have been renamed or deleted there).
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            } else {
                // Kept before reloading because the pager's page callback overwrites selectedDate
                // when the month list changes.
                val shown = viewModel.selectedDate
                // The post is queued only after loadRecords returns within this coroutine.
                viewModel.viewModelScope.launch {
                    viewModel.loadRecords()
                    // A changed month list makes the pager pick its page again at its next layout;
                    // after that, the day shown and its month's page are put back.
                    binding.datePicker.post {
                        viewModel.selectedDate = shown
                        HistoryObserver(this@HistoryActivity, 1).invoke(viewModel.days.value)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Loading starts before the views are set up. Its results reach the screen through the
            // observers registered in setupListeners.
            viewModelScope.launch {
                loadRecords()
            }
        }
        binding.apply {
            updateDateTitle()

            datePicker.apply {
                adapter = setDataList()
            }
            calendarAdapter = TrainingAdapter { record -> HistoryObserver(this@HistoryActivity, 0).invoke(record) }
            rcvDay.apply {
                adapter = calendarAdapter
                layoutManager = LinearLayoutManager(this@HistoryActivity)
            }
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            AnalyticsHelper.loadBannerAd(null, this@HistoryActivity)
        }
    }

    /**
     * Builds the month pager adapter with an empty month list and seven short weekday names
     * ordered from the device's first day of the week.
     */
    private fun setDataList(): HistoryAdapter {
        val locale = Locale.getDefault()
        val format: Format = SimpleDateFormat("EEE", locale).apply {
            // The timestamps below are read as UTC dates
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Taken from the default locale's Calendar. For example, MONDAY puts Monday first and
        // Sunday last.
        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        // Fixed days of one week, used only for their localized weekday names
        val sunday = 1720323086000L
        val saturday = 1720236686000L
        val friday = 1720150286000L
        val thursday = 1720063886000L
        val wednesday = 1719977486000L
        val tuesday = 1719891086000L
        val monday = 1719804686000L
        // Rotates the same seven names so the list starts at firstDayOfWeek. Any other value falls
        // back to Monday first.
        val days = when (firstDayOfWeek) {
            Calendar.SUNDAY -> arrayListOf(
                format.format(sunday),
                format.format(monday),
                format.format(tuesday),
                format.format(wednesday),
                format.format(thursday),
                format.format(friday),
                format.format(saturday)
            )

            Calendar.MONDAY -> arrayListOf(
                format.format(monday),
                format.format(tuesday),
                format.format(wednesday),
                format.format(thursday),
                format.format(friday),
                format.format(saturday),
                format.format(sunday)
            )

            Calendar.TUESDAY -> arrayListOf(
                format.format(tuesday),
                format.format(wednesday),
                format.format(thursday),
                format.format(friday),
                format.format(saturday),
                format.format(sunday),
                format.format(monday)
            )

            Calendar.WEDNESDAY -> arrayListOf(
                format.format(wednesday),
                format.format(thursday),
                format.format(friday),
                format.format(saturday),
                format.format(sunday),
                format.format(monday),
                format.format(tuesday)
            )

            Calendar.THURSDAY -> arrayListOf(
                format.format(thursday),
                format.format(friday),
                format.format(saturday),
                format.format(sunday),
                format.format(monday),
                format.format(tuesday),
                format.format(wednesday)
            )

            Calendar.FRIDAY -> arrayListOf(
                format.format(friday),
                format.format(saturday),
                format.format(sunday),
                format.format(monday),
                format.format(tuesday),
                format.format(wednesday),
                format.format(thursday)
            )

            Calendar.SATURDAY -> arrayListOf(
                format.format(saturday),
                format.format(sunday),
                format.format(monday),
                format.format(tuesday),
                format.format(wednesday),
                format.format(thursday),
                format.format(friday)
            )

            else -> arrayListOf(
                format.format(monday),
                format.format(tuesday),
                format.format(wednesday),
                format.format(thursday),
                format.format(friday),
                format.format(saturday),
                format.format(sunday)
            )
        }

        // The activity itself is passed as the third argument; it implements CalendarCallback.
        historyAdapter = HistoryAdapter(ArrayList(), days, this)
        return historyAdapter
    }

    /**
     * Updates the date title displayed in the UI based on the selected date.
     */
    fun updateDateTitle() {
        val calendar = viewModel.selectedDate
        // Copies only day, month and year into a cleared Calendar, so the time fields are zero.
        // For example, the 5th of March gives "Mar 05" in an English locale.
        val formattedDate = run {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            val tempCalendar = Calendar.getInstance()
            tempCalendar.clear()
            tempCalendar.set(year, month, day)
            val sdf = SimpleDateFormat("MMM dd", Locale.getDefault())
            sdf.format(tempCalendar.time)
        }
        binding.txtDate.text = formattedDate
    }

    override fun onSupportNavigateUp(): Boolean {
        ActivityHelper.navigateUp(this)
        return true
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun initData() {
        binding.datePicker.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page position follows the month list (earliest first); the day is kept
                    // where the new month has it. Then the records are filtered again.
                    val day = viewModel.selectedDate.get(Calendar.DAY_OF_MONTH)
                    // If days is null or has no entry at this position, addMonth falls back to 0.
                    // For example, day 31 paged to a 30-day month becomes 30, and day 29 paged to
                    // a 28-day month becomes 28.
                    viewModel.selectedDate = monthCalendar(viewModel.days.value?.getOrNull(position)?.addMonth ?: 0).apply {
                        set(Calendar.DAY_OF_MONTH, minOf(day, getActualMaximum(Calendar.DAY_OF_MONTH)))
                    }
                    viewModel.filterSelectedDay()
                }
            }
        )
    }

    override fun setupListeners() {
        viewModel.apply {
            // Null values are skipped, so a null list leaves the pager as it was.
            days.observe(this@HistoryActivity) { days ->
                if (days != null) {
                    HistoryObserver(this@HistoryActivity, 1).invoke(days)
                }
            }
            dayRecords.observe(this@HistoryActivity) { dayRecord ->
                if (dayRecord != null) {
                    // Each non-null day record list replaces the whole calendar list through
                    // submitList.
                    HistoryObserver(this@HistoryActivity, 2).invoke(dayRecord)
                }
            }
        }
    }

    /**
     * The month arrives 1-based and is shifted to Calendar's 0-based months, so month 1 becomes
     * JANUARY (0). The day must be non-null, because !! throws otherwise. clear() zeroes the time
     * fields.
     */
    override fun onDateSelected(day: Int?, month: Int, year: Int) {
        val calendar = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day!!)
        }
        viewModel.apply {
            // Replaces selectedDate with a new Calendar instead of mutating the old one. The
            // history adapter then highlights that date and the title is refreshed.
            selectedDate = calendar
            filterSelectedDay()
        }
        // Runs after selectedDate is replaced, so the adapter highlights the new date.
        historyAdapter.setSelectedDate(viewModel.selectedDate)
        updateDateTitle()
    }
}
