/*
 * Stores one logged weight, with a time and both kilogram and pound values, and implements
 * Parcelable by hand. This lets the entry be written to and rebuilt from an Android Parcel.
 */
package com.valledex.gymworkout.data.model

import android.os.Parcel
import android.os.Parcelable

data class LogWeight(
    val id: Int = 0,
    var time: Long,
    var weightKg: Float = 0f,
    var weightLbs: Float = 0f
) : Parcelable {

    /**
     * The write order Int, Long, Float, Float must match the read order in createFromParcel, or
     * the fields are restored shuffled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(time)
        dest.writeFloat(weightKg)
        dest.writeFloat(weightLbs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogWeight> {
        override fun createFromParcel(parcel: Parcel): LogWeight {
            // The positional arguments map in order to id, time, weightKg and weightLbs.
            return LogWeight(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<LogWeight?> {
            return arrayOfNulls(size)
        }
    }
}
