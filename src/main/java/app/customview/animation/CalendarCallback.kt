package app.customview.animation

/** Told of the date the user taps in a CustomCalendarView (day 1-31, month 1-12). */
interface CalendarCallback {
    fun onDateSelected(day: Int?, month: Int, year: Int)
}
