/*
 * Reuses five untyped fields for two unrelated roles, and the constructor that built an instance
 * decides which override can run. The dialog constructor stores the refresh flag, value list,
 * dialog, length flag and binding for onValueChanged; the other stores the loader's arguments for
 * resolve. Calling the override that does not match the constructor fails on its first cast.
 */
package app.bodydetail

import ads_mobile_sdk.pz0
import android.widget.TextView
import app.concurrent.FutureCompleter
import app.concurrent.FutureResolver
import app.picker.ValueChangeListener
import databinding.PickerBodyDetailBinding as BodyValueDialogBinding
import com.valledex.gymworkout.data.model.BodyDetailsDraft
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Shared holder for two callbacks: a picker listener that converts the picked value to
 * metric units, and a resolver that forwards its arguments to [pz0].
 */
class BodyValueSliderListener : ValueChangeListener, FutureResolver {
    val target: Any
    val payload: Serializable
    val owner: Any
    val flag: Boolean
    val extra: Any

    constructor(
        dialog: BodyDetailPickerDialog,
        isRefreshing: Ref.BooleanRef,
        values: Ref.ObjectRef<*>,
        binding: BodyValueDialogBinding,
        isLength: Boolean
    ) {
        this.target = isRefreshing
        this.payload = values
        this.owner = dialog
        this.flag = isLength
        this.extra = binding
    }

    constructor(loader: pz0, key: String, flag: Boolean, value: String, data: ByteArray) {
        this.target = loader
        this.payload = key
        this.flag = flag
        this.owner = value
        this.extra = data
    }

    override fun onValueChanged(index: Int) {
        // While the shared flag is true the pick is ignored, leaving dialog.value and the confirm
        // button as they were.
        if (!(target as Ref.BooleanRef).element) {
            var floatValue = (((payload as Ref.ObjectRef<*>).element as List<*>)[index] as Number).toFloat()
            val isLength = this.flag
            val dialog = owner as BodyDetailPickerDialog
            // Non-metric units: inches to centimetres, pounds to kilograms.
            if (isLength) {
                if (dialog.unit != 0) {
                    // Example: a pick of 70 inches stores 177.8 centimetres.
                    floatValue *= 2.54f
                }
            } else if (dialog.unit != 0) {
                // Example: a pick of 154 pounds stores about 69.85 kilograms.
                floatValue /= 2.2046225f
            }
            dialog.value = floatValue
            ((extra as BodyValueDialogBinding).confirmButton as TextView).isEnabled =
                BodyDetailsDraft.isValid(dialog.field, dialog.value)
        }
    }

    override fun resolve(completer: FutureCompleter): Any? {
        val key = payload as String
        val flag = this.flag
        return (target as pz0).a(key, flag, owner as String, extra as ByteArray, completer)
    }
}
