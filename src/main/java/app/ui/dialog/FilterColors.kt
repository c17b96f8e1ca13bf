package app.ui.dialog

import android.graphics.Color

/** Text colours of the filter summary: the filter chips and the "clear all" link. */
object FilterColors {
    val chipText: Int = Color.rgb(241, 69, 69)
    val clearText: Int = Color.rgb(102, 102, 102)
}
