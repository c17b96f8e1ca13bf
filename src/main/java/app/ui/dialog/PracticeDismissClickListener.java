/*
 * Click handler that closes the Dialog given at construction and ignores the clicked view. kind
 * only picks a branch of the switch: cases 0 through 8 and default make the same single dismiss
 * call, so every kind value behaves alike.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity;

/** Dismisses the sheet when clicked. */
public final class PracticeDismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held for the listener's lifetime, so the dialog stays reachable as long as a view keeps this
     * listener.
     */
    public final Dialog sheet;

    public PracticeDismissClickListener(Dialog sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: { sheet.dismiss(); break; }
            case 1: { sheet.dismiss(); break; }
            case 2: { sheet.dismiss(); break; }
            case 3: { sheet.dismiss(); break; }
            case 4: { sheet.dismiss(); break; }
            case 5: { sheet.dismiss(); break; }
            case 6: { sheet.dismiss(); break; }
            case 7: { sheet.dismiss(); break; }
            case 8: {
                sheet.dismiss();
                break;
            }
            default: {
                sheet.dismiss();
            }
        }
    }
}
