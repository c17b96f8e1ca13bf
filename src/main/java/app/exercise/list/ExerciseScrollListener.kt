package app.exercise.list

import androidx.recyclerview.widget.RecyclerView

class ExerciseScrollListener(val fragment: ExerciseListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
        super.onScrolled(recyclerView, i, i2)
        // Vertical scrolls within 50 pixels either way leave the selected tab unchanged.
        val i3: Int = 50;
        if (i2 > i3) {
            fragment.viewModel.setSelectedTab(i2)
        } else if (i2 < -i3) {
            fragment.viewModel.setSelectedTab(i2)
        }
    }
}
