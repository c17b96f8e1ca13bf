/*
 * Holds a user's profile: gender, goal, muscle focus, height, weight and targets, BMI values,
 * fitness level, equipment and the unit chosen for each measurement. Parcelable is implemented by
 * hand, so createFromParcel must read every field in the same order and type that writeToParcel
 * writes them. Units are kept as UnitWeight and UnitHeight ordinals in plain ints, and muscleFocus
 * defaults to a string resource id.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcel
import android.os.Parcelable
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.enums.FitnessLevelEnum
import com.valledex.gymworkout.data.enums.UnitHeight
import com.valledex.gymworkout.data.enums.UnitWeight

data class User(
	var id: Int = 0,
	var gender: Boolean = false,
	var goal: String = "",
	var muscleFocus: Int = R.string.full_body,
	var height: Float = 165.0f,
	var weight: Float = 60.0f,
	var targetWeight: Float = 60.0f,
	var bmi: Float = 0.0f,
	var targetBmi: Float = 0.0f,
	var fitnessLevel: FitnessLevelEnum = FitnessLevelEnum.BEGINNER,
	var equipment: EquipmentEnum = EquipmentEnum.NONE,
	var muscleFocusMul: List<Int> = emptyList(),
	var weightUnit: Int = UnitWeight.KG.ordinal,
	var tarWeightUnit: Int = UnitWeight.KG.ordinal,
	var heightUnit: Int = UnitHeight.CM.ordinal
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		// Boolean goes out as 1 or 0; the reader treats any nonzero int as true.
		parcel.writeInt(if (gender) 1 else 0)
		parcel.writeString(goal)
		parcel.writeInt(muscleFocus)
		parcel.writeFloat(height)
		parcel.writeFloat(weight)
		parcel.writeFloat(targetWeight)
		parcel.writeFloat(bmi)
		parcel.writeFloat(targetBmi)
		// Enums are stored by name and restored with valueOf, which throws on an unknown name.
		parcel.writeString(fitnessLevel.name)
		parcel.writeString(equipment.name)
		// A length prefix, then one int per entry: for example, [3, 7] writes 2, 3, 7, and List(2)
		// reads back two ints.
		parcel.writeInt(muscleFocusMul.size)
		for (number in muscleFocusMul) {
			parcel.writeInt(number)
		}
		// Unit ordinals are written as raw ints and are not checked against their enums when read
		// back.
		parcel.writeInt(weightUnit)
		parcel.writeInt(tarWeightUnit)
		parcel.writeInt(heightUnit)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<User> {
		override fun createFromParcel(parcel: Parcel): User {
			return User(
				parcel.readInt(),
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readFloat(),
				parcel.readFloat(),
				parcel.readFloat(),
				parcel.readFloat(),
				parcel.readFloat(),
				FitnessLevelEnum.valueOf(parcel.readString()!!),
				EquipmentEnum.valueOf(parcel.readString()!!),
				List(parcel.readInt()) {
					parcel.readInt()
				},
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<User?> {
			return arrayOfNulls(size)
		}
	}
}
