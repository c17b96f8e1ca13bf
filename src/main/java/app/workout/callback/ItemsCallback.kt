package app.workout.callback

/** The trailing "add exercise" row of a workout list. */
interface ItemsCallback {
    fun onItemClick()
}
