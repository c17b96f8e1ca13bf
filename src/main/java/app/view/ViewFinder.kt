package app.view

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View lookups of the hand-built bindings: the view with the given id among [root]'s children
 * (each child's subtree included), or null when the layout has none.
 */
object ViewFinder {
    /** When true, the home buttons start their screen directly instead of through ActivityHelper.launch. */
    @JvmField
    var launchDirectly: Boolean = false

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findChildView(id: Int, root: View): T? = findChildViewById(id, root)

    @JvmStatic
    fun <T : View> findChild(id: Int, root: View): T? = findChildViewById(id, root)

    @JvmStatic
    fun <T : View> findView(id: Int, root: View): T? = findChildViewById(id, root)

    @JvmStatic
    fun <T : View> findChildById(id: Int, root: View): T? = findChildViewById(id, root)
}
