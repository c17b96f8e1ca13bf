/*
 * Holds a named workout with its images, equipment type, optional creation time and list of
 * exercises, and implements Parcelable by hand. writeToParcel and createFromParcel must handle the
 * fields in exactly the same order and types. Each nested exercise is written by its own
 * writeToParcel and read back through WorkoutExercise.CREATOR.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcel
import android.os.Parcelable
import com.valledex.gymworkout.data.enums.EquipmentEnum

data class TrainingExercise(
  var title: String,
  val image: String,
  var workoutExercises: List<WorkoutExercise>,
  var typeEquipment: EquipmentEnum,
  val imageHeader: String,
  var created: Long? = null,
  val id: Int = 0
) : Parcelable {
	/**
	 * The form ExerciseCatalog builds: name is the title, iconUri the list image and imageUri the
	 * header image.
	 */
	constructor(
		name: String,
		equipment: EquipmentEnum,
		iconUri: String,
		imageUri: String,
		workoutExercises: List<WorkoutExercise>
	) : this(
		title = name, image = iconUri, workoutExercises = workoutExercises,
		typeEquipment = equipment, imageHeader = imageUri
	)

	/**
	 * Declared outside the constructor, so it takes no part in equals or copy and is not written
	 * to the parcel; a recreated instance always starts with false.
	 */
	var isPremium = false

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(image)
		// Size followed by each item, without per-item null markers
		parcel.writeInt(workoutExercises.size)
		for (exercise in workoutExercises) {
			exercise.writeToParcel(parcel, flags)
		}
		// The enum is stored by name, so createFromParcel's valueOf throws if the name no longer
		// matches a constant.
		parcel.writeString(typeEquipment.name)
		parcel.writeString(imageHeader)
		// A 0/1 flag comes before the optional long, so a null created round-trips as null.
		if (created == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(created!!)
		}
		parcel.writeInt(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TrainingExercise> {
		override fun createFromParcel(parcel: Parcel): TrainingExercise {
			return TrainingExercise(
				parcel.readString()!!,
				parcel.readString()!!,
				List(parcel.readInt()) {
					// List(size) reads exactly the count written before the items, each read in
					// place from the shared parcel position.
					WorkoutExercise.CREATOR.createFromParcel(parcel)
				},
				EquipmentEnum.valueOf(parcel.readString()!!),
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readLong()
				},
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<TrainingExercise?> {
			return arrayOfNulls(size)
		}
	}

}
