package com.valledex.gymworkout.data.enums

/** Pages of the exercise pager outside a workout: muscles, then how to use. */
enum class InformationExercisePagerEnum {
    MUSCLE_PAGE,
    HOW_USE_PAGE,
}
