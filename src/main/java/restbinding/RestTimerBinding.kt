package restbinding

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.valledex.gymworkout.ui.component.permission.CustomSwitchCompat

/** The views of the rest-timer dialog (layout rest_timer_dialog), looked up by AppUtils.showRestTimerDialog. */
class RestTimerBinding(
    val root: ConstraintLayout,
    val edtMinute: EditText,
    val edtMinuteRotation: EditText,
    val edtSecond: EditText,
    val edtSecondRotation: EditText,
    val groupRestTimer: Group,
    val groupRotation: Group,
    val swRestTimer: CustomSwitchCompat,
    val swRotation: CustomSwitchCompat,
    val tvCancel: TextView,
    val tvNotRestTimer: TextView,
    val tvNotRotation: TextView,
    val tvSave: TextView,
    val tvTitleRotation: TextView,
)
