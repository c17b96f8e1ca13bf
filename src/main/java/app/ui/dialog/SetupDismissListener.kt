/*
 * Handles the two buttons of a setup prompt: kind 0 logs the "not now" analytics event and any
 * other kind logs the "start setup" event. Both branches then dismiss the dialog and run onAction,
 * so the caller supplies the follow-up for each button.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import android.app.Dialog as BaseDialog

class SetupDismissListener(
    val context: Context,
    val dialog: BaseDialog,
    val onAction: () -> Unit,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                FirebaseAnalytics.getInstance(context)
                    .logEvent("event_not_now_setup", Bundle())
                // The dialog is dismissed before onAction runs, so the action never sees it still
                // open.
                dialog.dismiss()
                onAction()
            }
            else -> {
                FirebaseAnalytics.getInstance(context)
                    .logEvent("event_start_setup", Bundle())
                dialog.dismiss()
                onAction()
            }
        }
    }
}
