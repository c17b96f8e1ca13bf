package format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats times in milliseconds with a SimpleDateFormat pattern. */
object TimeFormatter {
    /** A point in time (epoch milliseconds), in the device's time zone. */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = formatTime(millis, pattern)

    @JvmStatic
    fun formatDateTime(millis: Long, pattern: String): String = formatTime(millis, pattern)

    /** A length of time in milliseconds, read as a UTC time so the zone adds no offset. */
    @JvmStatic
    fun formatDuration(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))
}
