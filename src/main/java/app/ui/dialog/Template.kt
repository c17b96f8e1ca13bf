/*
 * Pixel grid with a free map; equals compares pixels by reference.
 */
package app.ui.dialog

data class Template(
    val width: Int,
    val height: Int,
    val pixels: IntArray,
    val compartments: MutableMap<Any, Any> = mutableMapOf(),
)
