/*
 * Holds one exercise inside a workout, with its sets, rest timer, memo, completed set indexes and
 * UI flags, and turns it to and from a Parcel by hand. The Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types. Nested sets go through the parcelize-generated creator for Set, and Workout reads
 * each whole exercise back through CREATOR.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcel
import android.os.Parcelable
import com.valledex.gymworkout.data.enums.EquipmentEnum
import kotlinx.parcelize.parcelableCreator

data class WorkoutExercise(
    var id: Int = 0,
    var type: String = "",
    var isShowMemo: Boolean = false,
    var restTimer: Long = 0L,
    var enableRest: Boolean = false,
    var memo: String = "",
    var typeEquipment: EquipmentEnum,
    val image: String = "",
    var exerciseName: Int,
    var sets: List<Set>,
    val idWorkoutExerciseDetail: Int,
    val doneIndexes: MutableList<Int> = mutableListOf(),
    var isSelected: Boolean = false,
    var isWorked: Boolean = false
) : Parcelable {
    /**
     * The form ExerciseCatalog builds: equipment is the plan's equipment type and order the id of
     * the exercise's WorkoutExerciseDetail.
     */
    constructor(equipment: EquipmentEnum, exerciseName: Int, sets: List<Set>, order: Int) : this(
        typeEquipment = equipment, exerciseName = exerciseName, sets = sets,
        idWorkoutExerciseDetail = order
    )

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        EquipmentEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<Set>().apply {
            // Reads the count written by writeToParcel, then that many Set records: two sets
            // arrive as 2 followed by two records.
            val size = parcel.readInt()
            repeat(size) {
                add(parcelableCreator<Set>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        mutableListOf<Int>().apply {
            // Completed set indexes arrive as a count followed by raw ints and are rebuilt into a
            // fresh MutableList.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readInt())
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(type)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt(if (isShowMemo) 1 else 0)
            writeLong(restTimer)
            writeInt(if (enableRest) 1 else 0)
            writeString(memo)
            // Equipment travels as its constant name, which EquipmentEnum.valueOf must still
            // recognise when the Parcel is read.
            writeString(typeEquipment.name)
            writeString(image)
            writeInt(exerciseName)
            writeInt(sets.size)
            sets.forEach { it.writeToParcel(parcel, flags) }
            writeInt(idWorkoutExerciseDetail)
            writeInt(doneIndexes.size)
            doneIndexes.forEach { writeInt(it) }
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isWorked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutExercise> {
        override fun createFromParcel(parcel: Parcel): WorkoutExercise {
            return WorkoutExercise(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutExercise?> {
            return arrayOfNulls(size)
        }
    }
}
