package app.exercise.list

import androidx.recyclerview.widget.RecyclerView

class ExerciseScrollListener(val fragment: ExerciseListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Vertical scrolls within 50 pixels either way are not passed on.
        if (dy > 50) {
            fragment.viewModel.onScrolled(dy)
        } else if (dy < -50) {
            fragment.viewModel.onScrolled(dy)
        }
    }
}
