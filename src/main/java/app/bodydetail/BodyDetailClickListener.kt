package app.bodydetail

import android.util.Log
import android.view.View
import com.valledex.gymworkout.data.model.BodyDetailsDraft
import androidx.core.os.bundleOf

/**
 * [type] 0 dismisses the dialog; otherwise a valid value is delivered to the parent
 * fragment manager as the "body_value_saved" result and the dialog is dismissed.
 */
class BodyDetailClickListener(
    val dialog: BodyDetailPickerDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                this.dialog.dismissAllowingStateLoss()
                return
            }
            else -> {
                val companion = BodyDetailsDraft.Companion
                val dialog = this.dialog
                // An invalid value leaves the dialog open and sends nothing.
                if (companion.isValid(dialog.field, dialog.value)) {
                    val parentFragmentManager = dialog.parentFragmentManager
                    // Once the manager is destroyed, no result is sent and the dialog stays open.
                    if (!parentFragmentManager.isDestroyed) {
                        // The field is sent as its enum ordinal, so the receiver maps it back
                        // through the enum order.
                        val bundle = bundleOf(
                            Pair("field", dialog.field.ordinal),
                            Pair("value", dialog.value),
                            Pair("unit", dialog.unit)
                        )
                        // The dialog is dismissed before the result is delivered or stored.
                        dialog.dismiss()
                        // Delivered now to a started listener, otherwise kept until one starts.
                        parentFragmentManager.setFragmentResult("body_value_saved", bundle)
                    }
                }
                return
            }
        }
    }
}
