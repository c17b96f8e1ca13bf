/*
 * Each unit button gets its own instance holding the dialog's shared refresh flag, value list,
 * binding and length flag, which it passes unchanged to bindPickerState after a unit change.
 */
package app.bodydetail

import android.view.View
import databinding.PickerBodyDetailBinding as BodyValueDialogBinding
import kotlin.jvm.internal.Ref

/** Switches the dialog's unit to 0 ([type] 0) or 1 (otherwise) and refreshes it when it changes. */
class UnitToggleClickListener(
    val dialog: BodyDetailPickerDialog,
    val isRefreshing: Ref.BooleanRef,
    val binding: BodyValueDialogBinding,
    val isLength: Boolean,
    val values: Ref.ObjectRef<*>,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val dialog = this.dialog
                // Clicking the unit already in use returns without calling bindPickerState.
                if (dialog.unit != 0) {
                    dialog.unit = 0
                    val isRefreshing = this.isRefreshing
                    val binding = this.binding
                    val isLength = this.isLength
                    // The unit is written before bindPickerState runs, so the rebuilt picker sees
                    // the new unit; values is cast unchecked to a list of floats.
                    BodyDetailPickerDialog.bindPickerState(dialog, isRefreshing, values as Ref.ObjectRef<List<Float>>, binding, isLength)
                }
                return
            }
            else -> {
                val dialog = this.dialog
                if (dialog.unit != 1) {
                    dialog.unit = 1
                    val isRefreshing = this.isRefreshing
                    val binding = this.binding
                    val isLength = this.isLength
                    BodyDetailPickerDialog.bindPickerState(dialog, isRefreshing, values as Ref.ObjectRef<List<Float>>, binding, isLength)
                }
                return
            }
        }
    }
}
