package com.valledex.gymworkout.data.model

/** The fields of the body details step, in the order they are filled. */
enum class BodyDetailField {
    WEIGHT,
    HEIGHT,
    TARGET_WEIGHT,
}
