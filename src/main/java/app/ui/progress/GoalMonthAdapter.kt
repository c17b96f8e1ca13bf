/*
 * Drives a RecyclerView in one of two modes, fixed by the viewType constructor argument. Mode 0
 * shows goal cards built from Goal items. Every other mode shows one month calendar per
 * RecordMonth, with day-of-week labels and a shared selected day. onCreateViewHolder inflates and
 * checks the layout for the mode, and onBindViewHolder fills it through the holder's own adapter
 * reference. setSelectedDate changes the shared selection and refreshes only the months it
 * affects.
 */
package app.ui.progress

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.customview.animation.CalendarCallback
import app.history.MonthNavClickListener
import app.history.MonthViewHolder
import app.myprofile.MyProfileViewModel
import app.ui.dialog.ClickHandler
import app.view.ViewFinder
import app.layout.ViewInflater
import app.history.ItemMonthCalendarBinding
import app.history.monthCalendar
import com.valledex.gymworkout.data.enums.MonthEnum
import com.valledex.gymworkout.data.model.Goal
import com.valledex.gymworkout.data.model.RecordMonth
import com.valledex.gymworkout.databinding.GoalItemBinding
import com.valledex.gymworkout.ui.customview.CustomCalendarView
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.Calendar

/**
 * Every field except items is typed Any, and each mode reinterprets it with casts. In mode 0,
 * callbackOrContext is read as a Context. In the calendar mode, dataSource is read as a list of
 * strings, callbackOrContext as a CalendarCallback, and selectedDate as a Calendar.
 */
class GoalMonthAdapter(
    val items: List<Any>,
    val dataSource: Any,
    private val callbackOrContext: Any,
    var selectedDate: Any,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The arguments are passed on by position: the view model becomes dataSource, the context
     * becomes callbackOrContext, and onDateSelected is stored in selectedDate, not in a callback
     * field.
     */
    constructor(
        viewModel: MyProfileViewModel,
        context: Context,
        items: List<Any>,
        onDateSelected: (Any) -> Unit
    ) : this(items, viewModel, context, onDateSelected, viewType = 0)

    /**
     * The calendar mode starts with the selection set to the current moment, so the current day of
     * this month is marked before any tap.
     */
    constructor(
        items: ArrayList<RecordMonth>,
        dataSource: ArrayList<String>,
        callback: CalendarCallback
    ) : this(items, dataSource, callback, Calendar.getInstance(), viewType = 1)

    /**
     * Only the calendar mode may call this, because it casts selectedDate to Calendar and every
     * item to RecordMonth. In goal mode either cast throws ClassCastException.
     */
    fun setSelectedDate(date: Calendar) {
        val old = selectedDate as Calendar
        // Storing a clone means that later changes to the caller's Calendar cannot silently move
        // the stored selection.
        selectedDate = date.clone() as Calendar
        items.forEachIndexed { index, item ->
            val month = monthCalendar((item as RecordMonth).addMonth)
            // An item is refreshed if its month and year match either the old or the new
            // selection. When the selection moves from one month to the next, two items are
            // refreshed. When it moves within one month, that month matches both tests but is
            // refreshed only once.
            if ((month.get(Calendar.MONTH) == old.get(Calendar.MONTH)
                        && month.get(Calendar.YEAR) == old.get(Calendar.YEAR))
                || (month.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                        && month.get(Calendar.YEAR) == date.get(Calendar.YEAR))
            ) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Both branches return the item count, so the mode does not change the size.
     */
    override fun getItemCount(): Int = when (viewType) {
        0, 1 -> items.size
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val item = items[position] as Goal
                // The holder's adapter is used rather than this, so the context and click handler
                // come from whichever adapter created the holder.
                val hh = holder as GoalViewHolder
                val binding = hh.binding

                binding.ivBackground.isSelected = item.selected
                binding.ivIndicator.isSelected = item.selected
                val adapter = hh.adapter
                binding.tvGoalTitle.text = (adapter.callbackOrContext as Context).getString(item.title)
                val context = adapter.callbackOrContext as Context
                binding.tvGoalSub.text = context.getString(item.subTitle)
                Glide.with(context)
                    .load(item.image)
                    .into(binding.ivGoal)
                // A new listener is attached on every bind, so it always refers to the holder now
                // showing this position.
                binding.ivBackground.setOnClickListener(ClickHandler(9, adapter, hh))
            }
            else -> {
                val item = items[position] as RecordMonth
                val vh = holder as MonthViewHolder
                val binding = vh.binding
                val calendarView = binding.calendarView
                vh.absoluteAdapterPosition
                val adapter = vh.adapter
                @Suppress("UNCHECKED_CAST")
                val dowList = adapter.dataSource as List<String>
                val selected = adapter.selectedDate as Calendar

                calendarView.dowList = dowList
                // Only the day of the month is kept, so the value is meaningful only for the month
                // with addMonth 0.
                val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                calendarView.calendar = monthCalendar(item.addMonth)
                val days = calendarView.recordDays
                // The view's record-day collection survives recycling, so it is emptied first.
                // Otherwise days from the previously bound month would still be drawn. A null
                // recordDays leaves it empty.
                days.clear()
                val recordDays = item.recordDays
                if (recordDays != null) {
                    days.addAll(recordDays)
                }
                // Only the current month highlights today
                calendarView.currentDay = if (item.addMonth != 0) -1 else today
                calendarView.addMonth = item.addMonth
                // Calendar.MONTH is zero-based while the view stores a one-based month, so an
                // index of 2 is stored as 3.
                calendarView.month = calendarView.calendar.get(Calendar.MONTH) + 1
                calendarView.year = calendarView.calendar.get(Calendar.YEAR)
                val context = calendarView.context
                // Each month index selects its own string resource, and an unmatched index falls
                // back to the January one.
                val monthName = when (calendarView.calendar.get(Calendar.MONTH)) {
                    MonthEnum.JANUARY.ordinal -> context.getString(2131821138)
                    MonthEnum.FEBRUARY.ordinal -> context.getString(2131820963)
                    MonthEnum.MARCH.ordinal -> context.getString(2131821276)
                    MonthEnum.APRIL.ordinal -> context.getString(2131820630)
                    MonthEnum.MAY.ordinal -> context.getString(2131821298)
                    MonthEnum.JUNE.ordinal -> context.getString(2131821140)
                    MonthEnum.JULY.ordinal -> context.getString(2131821139)
                    MonthEnum.AUGUST.ordinal -> context.getString(2131820642)
                    MonthEnum.SEPTEMBER.ordinal -> context.getString(2131821592)
                    MonthEnum.OCTOBER.ordinal -> context.getString(2131821427)
                    MonthEnum.NOVEMBER.ordinal -> context.getString(2131821426)
                    MonthEnum.DECEMBER.ordinal -> context.getString(2131820879)
                    else -> context.getString(2131821138)
                }
                calendarView.title = "$monthName ${calendarView.year}"
                calendarView.selectedDay =
                    if (selected.get(Calendar.MONTH) + 1 == calendarView.month
                        && selected.get(Calendar.YEAR) == calendarView.year
                    ) selected.get(Calendar.DAY_OF_MONTH) else 0
                calendarView.invalidate()
                // The callback is cast on every bind, so in this mode callbackOrContext must be a
                // CalendarCallback.
                calendarView.callback = adapter.callbackOrContext as CalendarCallback
                // The previous and next arrows each get a listener that holds the adapter, with
                // code 0 for the previous arrow and 1 for the next.
                binding.ivPrevMonth.setOnClickListener(MonthNavClickListener(adapter, 0))
                binding.ivNextMonth.setOnClickListener(MonthNavClickListener(adapter, 1))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType parameter from RecyclerView is ignored. The layout is chosen only by the
        // mode stored on the adapter.
        when (this.viewType) {
            0 -> {
                val view: View = ViewInflater.inflate(parent, 2131493067, parent, false)
                // Before each lookup, missingId is set to the ID about to be searched. If a lookup
                // fails, the NullPointerException names the first required view that is absent.
                var missingId = 2131296733
                val card = ViewFinder.findChildView(2131296733, view) as ImageView?
                if (card != null) {
                    missingId = 2131296737
                    val indicator = ViewFinder.findChildView(2131296737, view) as ImageView?
                    if (indicator != null) {
                        missingId = 2131296766
                        val image = ViewFinder.findChildView(2131296766, view) as ImageView?
                        if (image != null) {
                            missingId = 2131297461
                            val subTitle = ViewFinder.findChildView(2131297461, view) as TextView?
                            if (subTitle != null) {
                                missingId = 2131297509
                                val title = ViewFinder.findChildView(2131297509, view) as TextView?
                                if (title != null) {
                                    // The views found are only checked for presence. The root is
                                    // then cast to ConstraintLayout, which throws
                                    // ClassCastException if the layout root is a different type.
                                    val layout = view as ConstraintLayout
                                    val binding = GoalItemBinding.bind(layout)
                                    return GoalViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view: View = ViewInflater.inflate(parent, 2131493058, parent, false)
                var missingId = 2131296481
                val calendarView = ViewFinder.findChildView(2131296481, view) as CustomCalendarView?
                if (calendarView != null) {
                    missingId = 2131296593
                    if ((ViewFinder.findChildView(2131296593, view) as Guideline?) != null) {
                        missingId = 2131296694
                        if ((ViewFinder.findChildView(2131296694, view) as ImageView?) != null) {
                            missingId = 2131296779
                            val leftArrow = ViewFinder.findChildView(2131296779, view) as ImageView?
                            if (leftArrow != null) {
                                missingId = 2131296795
                                val rightArrow = ViewFinder.findChildView(2131296795, view) as ImageView?
                                if (rightArrow != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = ItemMonthCalendarBinding.bind(layout)
                                    // This path runs only when all five required child views are
                                    // present, in the same way as the goal branch.
                                    return MonthViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
