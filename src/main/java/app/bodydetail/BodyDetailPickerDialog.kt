/*
 * A dialog fragment that lets the user pick a height or a weight on a wheel and switch between two
 * units. The value and unit live in the fragment's fields, seeded from the saved state or the
 * arguments in onCreate and written back in onSaveInstanceState. onCreateDialog finds the views,
 * labels them for the field, and wires the wheel, the two unit toggles and three buttons to
 * listeners that share a value list and an updating flag with bindPickerState, which rebuilds the
 * wheel from value and unit. On dismiss, a BodyDetailActivity host is told to refresh its continue
 * state.
 */
package app.bodydetail

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.BodyDetailField
import com.valledex.gymworkout.data.model.BodyDetailsDraft
import com.valledex.gymworkout.ui.component.bodydetail.BodyDetailActivity
import com.shawnlin.numberpicker.NumberPicker
import databinding.PickerBodyDetailBinding
import font.FontLoader
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import app.view.ViewFinder

class BodyDetailPickerDialog : DialogFragment() {

    /**
     * Held in centimetres for height or kilograms for weight. unit is 0 for cm or kg and 1 for the
     * other unit; bindPickerState converts value for unit 1.
     */
    var value = 60f
    var unit = 0

    /**
     * Read from the arguments on every access as an ordinal into BodyDetailField.entries, so the
     * arguments must carry KEY_FIELD before any use.
     */
    val field: BodyDetailField
        get() = BodyDetailField.entries[requireArguments().getInt(KEY_FIELD)]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved bundle wins over the arguments, so a recreated dialog keeps the user's pick
        // instead of the starting value.
        value =
            savedInstanceState?.getFloat(KEY_VALUE) ?: requireArguments().getFloat(KEY_VALUE)
        unit = (savedInstanceState ?: requireArguments()).getInt(KEY_UNIT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.picker_body_detail, null, false)

        // Looks up a required child view and fails with the id's resource name when it is missing.
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val picker = requireChild<NumberPicker>(2131297144)
        val cancelButton = requireChild<TextView>(2131297424)
        val unitLabel = requireChild<TextView>(2131297425)
        val metricView = requireChild<TextView>(2131297426)
        val skipButton = requireChild<TextView>(2131297427)
        val continueView = requireChild<TextView>(2131297428)
        val imperialView = requireChild<TextView>(2131297429)
        val header = requireChild<TextView>(2131297430)
        val root = view as LinearLayout
        val binding = PickerBodyDetailBinding.bind(root)

        val dialog = Dialog(requireContext(), R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        dialog.setCanceledOnTouchOutside(false)

        header.setText(
            when (field) {
                BodyDetailField.HEIGHT -> R.string.quiz_body_details_height
                BodyDetailField.WEIGHT -> R.string.body_detail_value_screen_weight
                BodyDetailField.TARGET_WEIGHT -> R.string.body_detail_value_screen_target
            }
        )

        // True only for HEIGHT. Here it picks the cm/ft pair and the height ranges, not the chosen
        // unit, which lives in unit.
        val metric = field == BodyDetailField.HEIGHT
        metricView.setText(if (metric) R.string.unit_cm else R.string.unit_kg)
        imperialView.setText(if (metric) R.string.unit_ft else R.string.unit_lb)

        // A negative or missing KEY_NEXT gives the get-started text. Otherwise it is an ordinal
        // naming the next field in the continue label.
        val stepNext = requireArguments().getInt(KEY_NEXT, -1)
        continueView.text = if (stepNext < 0) {
            getString(R.string.quiz_button_get_started)
        } else {
            getString(
                R.string.body_detail_picker_continue,
                getString(
                    when (BodyDetailField.entries[stepNext]) {
                        BodyDetailField.HEIGHT -> R.string.body_detail_title_height
                        BodyDetailField.WEIGHT -> R.string.body_detail_title_weight
                        BodyDetailField.TARGET_WEIGHT -> R.string.body_detail_title_target
                    }
                )
            )
        }

        // Boxed so the listeners and bindPickerState share one list of wheel values and one flag.
        // The flag is true only while bindPickerState rebuilds the wheel.
        val values = Ref.ObjectRef<List<Float>>()
        values.element = emptyList()
        val isUpdating = Ref.BooleanRef()

        picker.setTypeface(FontLoader.getFont(requireContext(), R.font.inter_extrabold))
        picker.setSelectedTypeface(FontLoader.getFont(requireContext(), R.font.inter_bold))

        picker.setOnValueChangedListener(BodyValueSliderListener(
            this,
            isUpdating,
            values,
            binding,
            metric
        ))

        metricView.setOnClickListener(UnitToggleClickListener(
            this,
            isUpdating,
            binding,
            metric,
            values,
            0
        ))
        imperialView.setOnClickListener(UnitToggleClickListener(
            this,
            isUpdating,
            binding,
            metric,
            values,
            1
        ))
        // Cancel and Skip close the picker; the continue button saves the value.
        cancelButton.setOnClickListener(BodyDetailClickListener(this, 0))
        skipButton.setOnClickListener(BodyDetailClickListener(this, 0))
        continueView.setOnClickListener(BodyDetailClickListener(this, 1))

        bindPickerState(this, isUpdating, values, binding, metric)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog or window. The transparent background leaves only
        // the inflated layout visible, at the popup width and content height, over a half-strength
        // dim.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(resources.getDimensionPixelSize(R.dimen.popup_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setDimAmount(0.5f)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putFloat(KEY_VALUE, value)
        outState.putInt(KEY_UNIT, unit)
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? BodyDetailActivity)?.let { host ->
            host.binding.root.post {
                host.updateContinueState()
            }
        }
    }


    companion object {
        private const val KEY_FIELD = "field"
        private const val KEY_VALUE = "value"
        private const val KEY_UNIT = "unit"
        private const val KEY_NEXT = "next"

        /**
         * Rebuilds the toggle states, the wheel's values and labels, the unit label and the
         * confirm button from dialog.value and dialog.unit. metric selects the height rules.
         */
        fun bindPickerState(
            dialog: BodyDetailPickerDialog,
            isUpdating: Ref.BooleanRef,
            values: Ref.ObjectRef<List<Float>>,
            binding: PickerBodyDetailBinding,
            metric: Boolean
        ) {
            isUpdating.element = true
            binding.metricView.isSelected = dialog.unit == 0
            binding.imperialView.isSelected = dialog.unit == 1
            binding.metricView.setTextColor(dialog.requireContext().getColor(
                if (dialog.unit == 0) R.color.white else R.color.text_secondary
            ))
            binding.imperialView.setTextColor(dialog.requireContext().getColor(
                if (dialog.unit == 1) R.color.white else R.color.text_secondary
            ))

            // Gives the value in the shown unit: unchanged for cm or kg, divided by 2.54 for
            // inches, or multiplied by 2.2046225 for pounds. For example, 170 cm becomes about
            // 66.93 inches.
            val currentCm = if (metric) {
                if (dialog.unit == 0) dialog.value else dialog.value / 2.54f
            } else {
                if (dialog.unit == 0) dialog.value else dialog.value * 2.2046225f
            }

            // Height uses whole steps, 50 to 250 cm or 20 to 98 inches. Weight uses half steps,
            // 30.0 to 250.0 kg or 66.5 to 551.0 lb, plus the current value rounded to one decimal
            // so it has an exact entry; distinct drops that value when it already falls on a step.
            values.element = if (metric) {
                val range = if (dialog.unit == 0) (50..250) else (20..98)
                range.map { it.toFloat() }
            } else {
                val range = if (dialog.unit == 0) (60..500) else (133..1102)
                (range.map { it / 2f } + (currentCm * 10f).roundToInt() / 10f)
                    .distinct()
                    .sorted()
            }

            // Weight formats each entry with one format string, and cm shows the rounded number.
            // Inches split into feet and remaining inches, so 67 gives 5 and 7.
            val displayed = values.element.map { value ->
                if (!metric) {
                    dialog.getString(R.string.unit_kg_value, value)
                } else if (dialog.unit == 0) {
                    value.roundToInt().toString()
                } else {
                    dialog.getString(
                        R.string.unit_ft_in,
                        value.roundToInt() / 12,
                        value.roundToInt() % 12
                    )
                }
            }.toTypedArray()

            binding.picker.apply {
                // Labels are cleared before the bounds change and set again only after maxValue
                // matches their count, so old labels are never paired with new bounds.
                displayedValues = null
                minValue = 0
                maxValue = values.element.lastIndex
                displayedValues = displayed
                // Selects the entry nearest the shown value, taking the first on a tie. For 170 cm
                // shown in inches, 66.93 is nearest 67, at index 47.
                value = values.element.indices.minByOrNull {
                    abs(values.element[it] - currentCm)
                } ?: 0
            }

            binding.tvBodyPickerUnit.apply {
                // Hidden only for height in the second unit. Otherwise it shows cm, kg or lb.
                visibility = if (metric && dialog.unit == 1) View.GONE else View.VISIBLE
                setText(
                    when {
                        metric -> R.string.unit_cm
                        dialog.unit == 0 -> R.string.unit_kg
                        else -> R.string.unit_lb
                    }
                )
            }
            binding.confirmButton.isEnabled =
                BodyDetailsDraft.isValid(dialog.field, dialog.value)
            isUpdating.element = false
        }

    }
}
