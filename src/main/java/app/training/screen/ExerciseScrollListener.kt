/*
 * Passes a scroll step's vertical delta to the view model only beyond 50 pixels either way; deltas
 * from -50 to 50 are ignored.
 */
package app.training.screen

import androidx.recyclerview.widget.RecyclerView

class ExerciseScrollListener(private val fragment: TrainingFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        when {
            dy > 50 -> fragment.viewModel.onScrolled(dy)

            dy < -50 -> fragment.viewModel.onScrolled(dy)
        }
    }
}
