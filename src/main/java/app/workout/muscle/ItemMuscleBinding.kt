package app.workout.muscle

import android.view.View

/** A filter chip whose root is its own text view. */
class ItemMuscleBinding(val kind: Int, val root: View, val name: View)
