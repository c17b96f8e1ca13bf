package com.valledex.gymworkout.data.enums

import com.valledex.gymworkout.R

/** Intro pager pages without the ad page. title and message are string resources. */
enum class IntroPageNoAds(val title: Int, val message: Int) {
    FirstIntro(R.string.intro_title_1, R.string.intro_message_1),
    SecondIntro(R.string.intro_title_2, R.string.intro_message_2),
    ThirdIntro(R.string.intro_title_3, R.string.intro_message_3),
}
