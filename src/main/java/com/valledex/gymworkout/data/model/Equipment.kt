/*
 * Pairs an equipment Int and an image Int with a mutable selected flag.
 */
package com.valledex.gymworkout.data.model

data class Equipment(
    val equipment: Int,
    val image: Int,
    var selected: Boolean
)
