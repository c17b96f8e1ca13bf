/*
 * Confirms a weight or height dialog: once the save button is enabled it builds a display label
 * from the stored value and passes the raw value, the label and a unit index to onResult. It then
 * closes the dialog. When metric is true the label is in kg or lbs, chosen by unitFlag; otherwise
 * it is in cm or in feet and inches.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import weightbinding.WeightInput
import com.valledex.gymworkout.R
import android.app.Dialog as BaseDialog
import app.util2.AppUtils.Companion.formatOneDecimal
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class WeightUnitClickListener(
    val view: WeightInput,
    val unitFlag: Ref.BooleanRef,
    val metric: Boolean,
    val weight: Ref.FloatRef,
    val context: Context,
    val onResult: (Float, String, Int) -> Unit,
    val dialog: BaseDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // While save is disabled the click is ignored, and the dialog stays open with nothing
        // reported.
        if (view.save.isEnabled) {
            val unitSelected = unitFlag.element
            // unitFlag true maps to index 0 and false maps to index 1.
            val forDisplayMetric = if (unitSelected) 0 else 1
            // 2.20462 turns kilograms into pounds; 2.54 turns centimetres into inches.
            val value = if (metric) context.getString(
                R.string.formats_reps_and_unit,
                formatOneDecimal(
                    if (unitSelected) weight.element else weight.element * 2.20462f
                ),
                context.getString(
                    if (unitFlag.element) R.string.kg
                    else R.string.lbs
                )
            )
            else if (unitSelected) context.getString(
                R.string.formats_reps_and_unit,
                formatOneDecimal(weight.element),
                context.getString(R.string.cm)
            )
            else (weight.element / 2.54f).roundToInt().run {
                // For example, 180 cm divided by 2.54 is 70.87, which rounds to 71 inches and
                // gives 5 ft 11 in.
                context.getString(R.string.formats_ft_and_in, this / 12, this % 12)
            }
            // The raw stored value is reported, not the converted one; for instance, 80 in metric
            // mode with the flag false is labelled about 176.4 lbs, but onResult still receives
            // 80.
            onResult.invoke(weight.element, value, forDisplayMetric)
            dialog.dismiss()
        }
    }
}
