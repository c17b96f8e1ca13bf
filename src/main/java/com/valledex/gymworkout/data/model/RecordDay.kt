/*
 * One calendar day's workout and current-day flags, with its training records.
 */
package com.valledex.gymworkout.data.model

data class RecordDay(
    var day: Int,
    val isDayWorkout: Boolean,
    var isCurrentDay: Boolean = false,
    var recordsTraining: List<RecordTraining>
)
