/*
 * Handles a pair of toggle buttons that share flagRef: kind 0 selects the true side and any other
 * kind selects the false side. In either case the number pickers are rebuilt only when the flag
 * actually changes, so clicking the side that is already selected does nothing.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import weightbinding.WeightInput
import kotlin.jvm.internal.Ref
import app.util3.AppUtils

class ToggleClickListener(
    val flagRef: Ref.BooleanRef,
    val unitFlagRef: Ref.BooleanRef,
    val weightInput: WeightInput,
    val metric: Boolean,
    val weightRef: Ref.FloatRef,
    val context: Context,
    val step: Float,
    val decimals: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // This guard stops a repeated click from resetting the pickers and losing what the
                // user has already picked.
                if (!flagRef.element) {
                    // The flag is flipped before the call below, and the same ref is passed in, so
                    // initializeNumberPickers sees the new selection.
                    flagRef.element = true
                    AppUtils.initializeNumberPickers(
                        unitFlagRef,
                        weightInput,
                        flagRef,
                        metric,
                        weightRef,
                        context,
                        step,
                        decimals
                    )
                }
            }

            else -> {
                // Mirror of the kind 0 guard; a false flag means this side is already active and
                // the click is ignored.
                if (flagRef.element) {
                    flagRef.element = false
                    AppUtils.initializeNumberPickers(
                        unitFlagRef,
                        weightInput,
                        flagRef,
                        metric,
                        weightRef,
                        context,
                        step,
                        decimals
                    )
                }
            }
        }
    }
}
