/*
 * When a dialog is dismissed, runs the given action, then dismisses the dialog held in dialogRef
 * if there is one. It then detaches the exercise count observer from the LiveData, so the observer
 * stops writing to the closed dialog's views, and finally calls onFinished.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import androidx.lifecycle.LiveData
import kotlin.jvm.internal.Ref

class DismissHandler(
    private val onDismissAction: () -> Any?,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val lifecycleOwner: LiveData<out List<*>>,
    private val observer: ExerciseCountObserver,
    private val onFinished: () -> Unit,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        onDismissAction()
        dialogRef.element?.dismiss()
        lifecycleOwner.removeObserver(observer)
        onFinished()
    }
}
