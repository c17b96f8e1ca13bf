/*
 * Dismiss listener that calls callback once per onDismiss and discards its result; the
 * DialogInterface argument is unused, and kind only picks a switch branch, since case 0 and
 * default make the same call.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** Runs the callback when the dialog is dismissed. */
public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 callback;

    public DismissCallbackListener(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                callback.invoke();
                break;
            }
            default:
                callback.invoke();
        }
    }

}
