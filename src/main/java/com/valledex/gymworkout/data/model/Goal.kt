package com.valledex.gymworkout.data.model

/**
 * A goal card of the goal step: image is a drawable, title and subTitle are string resources.
 * selected is mutable and part of equals and hashCode.
 */
data class Goal(
    val image: Int,
    val title: Int,
    val subTitle: Int,
    var selected: Boolean
)
