package app.muscle

import app.ui.dialog.ExerciseCatalog

/**
 * Keeps only the ids of catalog muscles (Muscle.id), each once, in ascending order. Example:
 * [3, 1, 3, 42] gives [1, 3].
 */
fun normalizeMuscleIds(ids: List<Int>): List<Int> {
    val known = ExerciseCatalog.buildMuscles().map { it.id }.toSet()
    return ids.filter { it in known }.distinct().sorted()
}
