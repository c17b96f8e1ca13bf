package com.valledex.gymworkout.data.model

/**
 * Pairs an id and a muscle Int with a mutable selected flag.
 */
data class Muscle(
    val id: Int,
    val muscle: Int,
    var selected: Boolean
)
