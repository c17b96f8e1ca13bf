package com.valledex.gymworkout.data.model

/**
 * Holds the same values as Equipment, but image comes first, so positional construction and
 * destructuring differ.
 */
data class EquipmentImage(
    val image: Int,
    val equipment: Int,
    var selected: Boolean
)
