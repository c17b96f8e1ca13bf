/*
 * Click handler bound to one AlertDialog and one callback, which ignores the clicked view. kind
 * selects a branch of the switch, yet cases 0 to 3 and default all do the same two steps.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * Dismisses the dialog and then runs the given action.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Function0 action;

    public DialogDismissClickListener(AlertDialog dialog, Function0 action, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // In each branch dismiss is called before invoke, so if the callback throws, the
                // dialog has already been asked to close.
                dialog.dismiss();
                action.invoke();
                break;
            }
            case 1: {
                dialog.dismiss();
                action.invoke();
                break;
            }
            case 2: {
                dialog.dismiss();
                action.invoke();
                break;
            }
            case 3: {
                dialog.dismiss();
                action.invoke();
                break;
            }
            default: {
                dialog.dismiss();
                action.invoke();
            }
        }
    }
}
