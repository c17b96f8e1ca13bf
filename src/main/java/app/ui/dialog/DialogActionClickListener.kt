package app.ui.dialog

import android.app.Dialog
import android.view.View

/** Dismisses [dialog], then runs [action]; [kind] tells the call sites apart. */
class DialogActionClickListener(
    private val dialog: Dialog,
    private val action: () -> Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}
