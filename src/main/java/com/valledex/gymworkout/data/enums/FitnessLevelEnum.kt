package com.valledex.gymworkout.data.enums

/**
 * The user's fitness level. value is the string resource of its title on the fitness level step.
 * Stored in Room by name.
 */
enum class FitnessLevelEnum(val value: Int) {
    BEGINNER(2131820674),
    INTERMEDIATE(2131821130),
    ADVANCED(2131820834),
}
