package app.ui.dialog

/** The kinds of bottom sheet that BottomSheetHost keeps one of per activity. */
enum class DialogType {
    EXERCISE_FILTER,
    EXERCISE_INFO,
    EXERCISE_PICKER,
    WORKOUT_FINISH,
}
