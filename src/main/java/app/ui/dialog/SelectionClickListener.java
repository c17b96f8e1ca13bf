package app.ui.dialog;

import android.view.View;

/**
 * Each click passes the filter value at this position to the binder's listener, which drops it
 * from both lists of the selection.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final ExerciseFilterBinder binder;
    public final ExerciseFilters selection;
    public final int position;

    public SelectionClickListener(ExerciseFilterBinder binder, ExerciseFilters selection, int position) {
        this.binder = binder;
        this.selection = selection;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        binder.getListener().invoke(position);
    }
}
