/*
 * Selected muscle and equipment filter ids; a totalCount of zero means none are active.
 */
package app.ui.dialog

data class ExerciseFilters(
    val muscles: Set<Int> = emptySet(),
    val equipment: Set<Int> = emptySet()
) {
    fun totalCount() = muscles.size + equipment.size
}
