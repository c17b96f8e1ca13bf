package app.history

import java.util.Calendar
import java.util.TimeZone

/** The day [day].[month].[year] (month 1-12) in [timeZone], as epoch ms from its midnight up to the next one. */
fun dayPeriod(day: Int, month: Int, year: Int, timeZone: TimeZone): LongRange {
    val calendar = Calendar.getInstance(timeZone).apply {
        clear()
        set(year, month - 1, day)
    }
    val start = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    return start until calendar.timeInMillis
}

/** The first day of the month [addMonth] months from the current one (0 is this month). */
fun monthCalendar(addMonth: Int): Calendar = Calendar.getInstance().apply {
    set(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MONTH, addMonth)
}
