package app.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.header.SheetHeaderBinding
import com.google.android.material.chip.ChipGroup

/** The views of the exercise filter sheet (layout sheet_exercise_filter), looked up by ExerciseFilterSheetSetup. */
class ExerciseFilterSheetBinding(
    val root: LinearLayout,
    val header: SheetHeaderBinding,
    val chipGroup: ChipGroup,
    val closeButton: ImageView,
    val recycler: RecyclerView,
    val equipmentLabel: TextView,
    val muscleLabel: TextView,
    val clearButton: TextView,
    val applyButton: TextView,
    val tvTitle: TextView,
)
