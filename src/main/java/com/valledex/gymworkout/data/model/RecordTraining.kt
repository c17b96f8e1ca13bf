/*
 * Parcelable record pairing a TrainingExercise with two Long times.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An omitted id defaults to 0.
 */
@Parcelize
data class RecordTraining(
    var id: Int = 0,
    val dayTime: Long,
    val totalTime: Long,
    val trainingExercise: TrainingExercise
) : Parcelable
