package app.ui.dialog

import android.content.DialogInterface

/** Runs [action] whenever the dialog is dismissed; [kind] tells the call sites apart. */
class DismissActionListener(private val action: () -> Any?, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        action()
    }
}
