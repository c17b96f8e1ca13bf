/*
 * Click handler over a select-exercise sheet binding: kind 0 forwards the click by calling
 * performClick on the filter icon, so that icon's own listener runs, and any other kind clears the
 * text in the search field.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valledex.gymworkout.databinding.DialogSheetSelectExerciseBinding;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogSheetSelectExerciseBinding container;

    public ClearTextClickListener(DialogSheetSelectExerciseBinding container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                ((ImageView) container.layoutFilter.ivFilter).performClick();
                break;
            }
            default:
                ((EditText) container.edtSearch).getText().clear();
        }
    }
}
