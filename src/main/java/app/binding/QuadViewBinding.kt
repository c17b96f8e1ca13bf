package app.binding

import android.view.View

/** A list row's root and four of its views, in the order the row's adapter looks them up. */
class QuadViewBinding(
    val root: View,
    val first: View,
    val second: View,
    val third: View,
    val fourth: View,
    val kind: Int,
)
