package app.workout.exercise

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The trailing "add exercise" row of a workout list. */
class ExerciseItemHolder(view: View) : RecyclerView.ViewHolder(view)
