package com.valledex.gymworkout.data.enums

/**
 * Steps of the first-workout guide, in the order they are shown. The guide starts on the welcome
 * step (position 0) and each tap moves to the next ordinal.
 */
enum class AnimationEnum {
    WELCOME_ANIM,
    EDIT_TIME_ANIM,
    LOG_NEXT_ANIM,
    LOG_PER_ANIM,
    MORE_ANIM,
    REST_TIME_ANIM,
    EDIT_PLAN_ANIM,
    LOG_ALL_ANIM,
    GOT_IT_ANIM,
}
