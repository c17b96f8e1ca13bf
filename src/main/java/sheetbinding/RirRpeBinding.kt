package sheetbinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.shawnlin.numberpicker.NumberPicker

/** The views of the RIR / RPE picker sheet (layout dialog_rir_rpe), looked up by SheetInflater. */
class RirRpeBinding(
    val root: ConstraintLayout,
    val pickerRS: NumberPicker,
    val tvCancel: TextView,
    val tvDone: TextView,
)
