package com.valledex.gymworkout.data.enums

import com.valledex.gymworkout.R

/** Gender pager pages (male first, then female); belowImage is the drawable under the pager. */
enum class GenderImageEnum(val belowImage: Int) {
    Intro1(R.drawable.gender_male_below),
    Intro2(R.drawable.gender_female_below),
}
