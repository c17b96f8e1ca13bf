package app.exercise.list

import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.databinding.ItemExerciseLibraryBinding

/** An exercise row of the library list: letter, image, name and focus areas. */
class ExerciseViewHolder(
    val adapter: ExerciseAdapter,
    val multiHolder: ItemExerciseLibraryBinding,
) : RecyclerView.ViewHolder(multiHolder.root)
