package app.ui.dialog

/**
 * Muscle groups. The exercise filter maps focus-area strings onto the first group of values;
 * the anatomy overlay (MuscleHighlighter) draws regions for the second group, which also has the
 * back-view parts (QUADS, GLUTS, BACK, SHOULDER_BACK, REAR_DELT, CALVES_BACK).
 */
enum class FocusArea {
    ABDUCTORS,
    ABS,
    ADDUCTORS,
    BICEPS,
    CALVES,
    CHEST,
    FOREARMS,
    GLUTES,
    HAMSTRINGS,
    LATS,
    LOWER_BACK,
    OBLIQUES,
    QUADRICEPS,
    ROTATOR_CUFF,
    SHOULDERS,
    TRAPS,
    TRICEPS,
    QUADS,
    GLUTS,
    BACK,
    SHOULDER_BACK,
    REAR_DELT,
    CALVES_BACK,
}
