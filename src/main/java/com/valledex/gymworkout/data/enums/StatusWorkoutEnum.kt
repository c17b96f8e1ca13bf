package com.valledex.gymworkout.data.enums

/** State of a day's workout in a plan. Workout stores it by name in its parcel. */
enum class StatusWorkoutEnum {
    DONE,
    CURRENT,
    LOCKED,
}
