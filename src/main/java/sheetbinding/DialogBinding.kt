package sheetbinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.shawnlin.numberpicker.NumberPicker

/** The views of the days-per-week picker sheet (layout dialog), looked up by SheetInflater. */
class DialogBinding(
    val root: ConstraintLayout,
    val pickerDaysWeek: NumberPicker,
    val tvCancel: TextView,
    val tvDone: TextView,
)
