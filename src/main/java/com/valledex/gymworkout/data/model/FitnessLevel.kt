package com.valledex.gymworkout.data.model

/**
 * A card of the fitness level step: image is a drawable, title and subTitle are string resources.
 * selected is mutable and part of equals and hashCode.
 */
data class FitnessLevel(
    val image: Int,
    val title: Int,
    val subTitle: Int,
    var selected: Boolean
)
