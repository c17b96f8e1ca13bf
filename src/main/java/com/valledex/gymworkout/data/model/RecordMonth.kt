/*
 * Groups a month's RecordDay list, null by default, with a current-month flag.
 */
package com.valledex.gymworkout.data.model

data class RecordMonth(
    val addMonth: Int,
    var recordDays: List<RecordDay>? = null,
    var isCurrentMonth: Boolean
)
