/*
 * Holds the details of one exercise as ints, int lists and three strings, and makes them
 * Parcelable so they can be passed through a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR's createFromParcel reads them back in exactly that order. Each list is stored
 * as its size followed by its elements. The writer and the reader must therefore be changed
 * together.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The string fields default to empty, so an instance built through the secondary constructor still
 * has non-null strings to write.
 */
data class WorkoutExerciseDetail(
    val id: Int,
    val urlVideo: String = "",
    val thumbImage: String = "",
    val note: String = "",
    val focusArea: List<Int>,
    val noneEquipment: Int = 2131820718,
    val basicEquipment: List<Int> = mutableListOf(),
    val allEquipment: List<Int> = mutableListOf(),
    val preparation: Int,
    val execution: Int,
    val keyTips: Int
) : Parcelable {
    /**
     * The form ExerciseCatalog builds: equipmentRes is the equipment for a plan without equipment,
     * muscleRes the focus area, secondaryMuscleRes and tertiaryMuscleRes the equipment for BASIC
     * and ALL plans, and titleRes, descriptionRes and tipsRes the preparation, execution and key
     * tips texts.
     */
    constructor(
        id: Int,
        equipmentRes: Int = 2131820718,
        muscleRes: List<Int>,
        secondaryMuscleRes: List<Int> = mutableListOf(),
        tertiaryMuscleRes: List<Int> = mutableListOf(),
        titleRes: Int,
        descriptionRes: Int,
        tipsRes: Int
    ) : this(
        id = id, focusArea = muscleRes, noneEquipment = equipmentRes,
        basicEquipment = secondaryMuscleRes, allEquipment = tertiaryMuscleRes,
        preparation = titleRes, execution = descriptionRes, keyTips = tipsRes
    )

    /**
     * A return of 0 means the parcelled content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract createFromParcel reads by, so adding, removing or
     * reordering a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(urlVideo)
        dest.writeString(thumbImage)
        dest.writeString(note)
        // The size goes first so the reader knows how many ints to take; for example, focusArea
        // [5, 9] is written as 2, 5, 9.
        dest.writeInt(focusArea.size)
        focusArea.forEach { dest.writeInt(it) }
        dest.writeInt(noneEquipment)
        dest.writeInt(basicEquipment.size)
        basicEquipment.forEach { dest.writeInt(it) }
        dest.writeInt(allEquipment.size)
        allEquipment.forEach { dest.writeInt(it) }
        dest.writeInt(preparation)
        dest.writeInt(execution)
        dest.writeInt(keyTips)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkoutExerciseDetail> {
            override fun createFromParcel(parcel: Parcel): WorkoutExerciseDetail {
                val id = parcel.readInt()
                // The !! throws if a null string comes back; writeToParcel only writes these
                // non-null String fields.
                val urlVideo = parcel.readString()!!
                val thumbImage = parcel.readString()!!
                val note = parcel.readString()!!

                // The list size is read first, so a size of 0 gives an empty list and the reader
                // moves straight to noneEquipment.
                val focusAreaSize = parcel.readInt()
                val focusArea = mutableListOf<Int>().apply {
                    repeat(focusAreaSize) { add(parcel.readInt()) }
                }

                val noneEquipment = parcel.readInt()

                val basicEquipmentSize = parcel.readInt()
                val basicEquipment = mutableListOf<Int>().apply {
                    repeat(basicEquipmentSize) { add(parcel.readInt()) }
                }

                val allEquipmentSize = parcel.readInt()
                val allEquipment = mutableListOf<Int>().apply {
                    repeat(allEquipmentSize) { add(parcel.readInt()) }
                }

                val preparation = parcel.readInt()
                val execution = parcel.readInt()
                val keyTips = parcel.readInt()

                // These arguments are positional and follow the primary constructor's parameter
                // order, so they line up with the order read above.
                return WorkoutExerciseDetail(
                    id, urlVideo, thumbImage, note, focusArea, noneEquipment,
                    basicEquipment, allEquipment, preparation, execution, keyTips
                )
            }

            // The array is filled with nulls for the framework to populate.
            override fun newArray(size: Int): Array<WorkoutExerciseDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
