package app.ui.dialog;

import android.view.View;

/**
 * Each click passes a newly built ExerciseFilters to the binder's listener. It is derived from
 * both lists at this position.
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
        binder.listener.invoke(new ExerciseFilters(Ea.F_2.F(selection.muscles, position), Ea.F_2.F(selection.equipment, position)));
    }
}
