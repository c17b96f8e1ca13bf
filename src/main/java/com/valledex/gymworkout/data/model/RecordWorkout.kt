/*
 * Parcelable record of one performed workout: name, equipment, two Long times and its sets.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcelable
import com.valledex.gymworkout.data.enums.EquipmentEnum
import kotlinx.parcelize.Parcelize

/**
 * The sets list can be written to a Parcel because Set is Parcelable.
 */
@Parcelize
data class RecordWorkout(
    var id: Int,
    val idWorkoutExercise: Int,
    val nameWorkout: String,
    val dayTime: Long,
    val totalTime: Long,
    val equipment: EquipmentEnum,
    val sets: List<Set>
): Parcelable
