/*
 * Carries one day's workout, with its day number, workoutName, status and exercises, between
 * Android components by flattening it into a Parcel by hand. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them. Each nested WorkoutExercise is
 * written inline and read back through WorkoutExercise.CREATOR.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcel
import android.os.Parcelable
import com.valledex.gymworkout.data.enums.StatusWorkoutEnum

data class Workout(
    val day: Int,
    val workoutName: Int,
    val status: StatusWorkoutEnum,
    val workoutExercises: List<WorkoutExercise>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        StatusWorkoutEnum.valueOf(parcel.readString()!!),
        ArrayList<WorkoutExercise>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(WorkoutExercise.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(day)
            writeInt(workoutName)
            // Status travels as its enum constant name, and StatusWorkoutEnum.valueOf throws on
            // read if that name is no longer a constant.
            writeString(status.name)
            // The count prefix tells the reader how many inline exercise records follow: 3 is
            // written, then three exercise records.
            writeInt(workoutExercises.size)
            workoutExercises.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Workout> {
        override fun createFromParcel(parcel: Parcel): Workout {
            return Workout(parcel)
        }

        override fun newArray(size: Int): Array<Workout?> {
            return arrayOfNulls(size)
        }
    }
}
