package com.valledex.gymworkout.data.enums

import com.valledex.gymworkout.R

/**
 * Intro pager pages when native ads are shown; NativeFullPage is the full-screen ad page and has
 * no text of its own. title and message are string resources.
 */
enum class IntroPage(val title: Int, val message: Int) {
    FirstIntro(R.string.intro_title_1, R.string.intro_message_1),
    NativeFullPage(0, 0),
    SecondIntro(R.string.intro_title_2, R.string.intro_message_2),
    ThirdIntro(R.string.intro_title_3, R.string.intro_message_3),
}
