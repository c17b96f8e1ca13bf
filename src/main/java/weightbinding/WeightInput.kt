package weightbinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.shawnlin.numberpicker.NumberPicker

/**
 * The views of the height / weight picker dialog (layout height_weight_dialog), looked up by
 * AppUtils.showHeightWeightDialog: two pickers (whole part and tenths, or feet and inches) or one
 * centimetre picker, the unit switch and the buttons.
 */
class WeightInput(
    val root: ConstraintLayout,
    val grTwoUnit: Group,
    val grUnitCm: Group,
    val npUnit1: NumberPicker,
    val npUnit2: NumberPicker,
    val npUnitHeightCm: NumberPicker,
    val cancel: TextView,
    val save: TextView,
    val title: TextView,
    val dot1: TextView,
    val dot2: TextView,
    val metricPicker: TextView,
    val imperialPicker: TextView,
    val dot3: TextView,
    val subUnit1: TextView,
    val subUnit2: TextView,
    val subUnit3: TextView,
)
