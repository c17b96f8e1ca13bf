/*
 * Listens for value changes on the number pickers and recomputes the shared weight through
 * AppUtils.updateValueFromPickers. The flag refs, the metric setting, the step and the decimal
 * count are all captured at construction and read on every change.
 */
package app.ui.dialog

import weightbinding.WeightInput
import kotlin.jvm.internal.Ref
import com.shawnlin.numberpicker.NumberPicker
import app.util3.AppUtils

class UnitChangeCallback(
    val flagRef: Ref.BooleanRef,
    val weightRef: Ref.FloatRef,
    val metric: Boolean,
    val weightInput: WeightInput,
    val unitFlag: Ref.BooleanRef,
    val step: Float,
    val decimals: Int,
    val kind: Int
) : NumberPicker.OnValueChangeListener {

    /**
     * Every kind makes the same call. The picked newVal is ignored; the value is rebuilt from
     * the shared refs.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // kind does not affect the result, because all three branches are identical and any other
        // value falls to else; changing one branch alone would make the pickers disagree.
        when (kind) {
            0 -> {
                // 2.20462 is the pounds-per-kilogram factor, the same one WeightUnitClickListener
                // uses, and it is handed to the update so it can convert between kg and lb. The
                // refs are shared with the other picker listeners, so whichever picker changes,
                // the stored weight is recomputed from the combined state.
                AppUtils.updateValueFromPickers(
                    flagRef,
                    weightRef,
                    metric,
                    weightInput,
                    unitFlag,
                    2.20462f,
                    step,
                    decimals
                )
            }

            1 -> {
                AppUtils.updateValueFromPickers(
                    flagRef,
                    weightRef,
                    metric,
                    weightInput,
                    unitFlag,
                    2.20462f,
                    step,
                    decimals
                )
            }

            else -> {
                AppUtils.updateValueFromPickers(
                    flagRef,
                    weightRef,
                    metric,
                    weightInput,
                    unitFlag,
                    2.20462f,
                    step,
                    decimals
                )
            }
        }
    }
}
