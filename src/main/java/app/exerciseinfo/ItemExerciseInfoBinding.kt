package app.exerciseinfo

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** A row of a training's exercise list: done mark, image, sets x reps and name. */
class ItemExerciseInfoBinding(
    val root: ConstraintLayout,
    val done: ImageView,
    val image: ImageView,
    val info: TextView,
    val name: TextView,
    val kind: Int,
)
