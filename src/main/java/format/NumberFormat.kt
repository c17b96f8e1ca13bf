package format

import kotlin.math.roundToInt

/** The value rounded to one decimal (72.46 gives 72.5). */
fun roundDecimal(value: Float): Float = (value * 10f).roundToInt() / 10f

/** A point in time (epoch milliseconds) formatted with a SimpleDateFormat pattern. */
fun formatDate(millis: Long, pattern: String): String = TimeFormatter.formatDate(millis, pattern)
