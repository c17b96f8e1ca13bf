package app.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

object DialogUtils {
    /** Gives a dialog with its own layout a transparent window, so only the layout's shape shows. */
    @JvmStatic
    fun styleDialog(dialog: Dialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @JvmStatic
    fun setupDialog(dialog: Dialog) = styleDialog(dialog)
}
