package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a list row: the layout [layoutId] with the inflater of [context]'s context, laid out for [root]. */
object ViewInflater {
    @JvmStatic
    fun inflate(context: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(context.context).inflate(layoutId, root, attachToRoot)
}
