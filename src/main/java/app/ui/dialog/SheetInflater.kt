/*
 * Fills a bottom sheet with a number picker plus Cancel and Done buttons, set up by variant: 0
 * offers the 1, 3 and 5 days-a-week labels, and any other variant offers the RIR and RPE labels.
 * Each branch inflates its layout, checks the required views, builds its binding and sets it as
 * the sheet's content. Done writes the picker's value to PreferenceStore, under days_per_week or
 * rir_rpe, and dismisses. Cancel dismisses without saving.
 */
package app.ui.dialog

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import sheetbinding.RirRpeBinding as BindingData
import sheetbinding.DialogBinding
import com.valledex.gymworkout.R
import com.shawnlin.numberpicker.NumberPicker
import app.sheet.SheetDialog as BottomSheetHost
import app.util2.AppUtils

class SheetInflater(
    private val activity: FragmentActivity,
    private val variant: Int
) : (BottomSheetHost) -> Unit {
    override fun invoke(sheet: BottomSheetHost) {
        when (variant) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.dialog, null, false)
                val rId = view.resources
                // A missing view throws NullPointerException naming the resource, before the sheet
                // gets any content.
                val pickerDaysWeek = ViewBindings.findChildViewById<NumberPicker>(view, R.id.pickerDaysWeek) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.pickerDaysWeek)}")
                }
                val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvCancel)}")
                }
                val tvDone = ViewBindings.findChildViewById<TextView>(view, R.id.tvDone) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvDone)}")
                }
                // tvTitle is only checked for presence; it is not passed to the binding.
                ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvTitle)}")
                }
                val binding = DialogBinding(view as ConstraintLayout, pickerDaysWeek, tvCancel, tvDone)
                // One PreferenceStore is made per invoke and captured by the Done listener below.
                val numberPickerHelper = PreferenceStore(activity)

                sheet.setContentView(binding.root)

                // The decor view gets a transparent background so only the inflated layout's own
                // background shows; with no window this is skipped.
                sheet.window?.decorView?.setBackgroundResource(android.R.color.transparent)

                // Labels are listed in this order; AppUtils.setPickerValues sets how the picker's
                // value maps to them, and Done stores that value.
                AppUtils.setPickerValues(
                    pickerDaysWeek, arrayOf(
                        activity.getString(R.string._1_day_week),
                        activity.getString(R.string._3_day_week),
                        activity.getString(R.string._5_day_week)
                    ), activity
                )
                binding.tvDone.setOnClickListener {
                    numberPickerHelper.putPreference(binding.pickerDaysWeek.value, "days_per_week")
                    sheet.dismiss()
                }
                binding.tvCancel.setOnClickListener {
                    sheet.dismiss()
                }
            }
            else -> {
                val view = activity.layoutInflater.inflate(R.layout.dialog_rir_rpe, null, false)
                val rId = view.resources
                // This layout reuses the pickerDaysWeek ID; the binding exposes the picker as
                // pickerRS.
                val pickerRS = ViewBindings.findChildViewById<NumberPicker>(view, R.id.pickerDaysWeek) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.pickerDaysWeek)}")
                }
                val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvCancel)}")
                }
                val tvDone = ViewBindings.findChildViewById<TextView>(view, R.id.tvDone) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvDone)}")
                }
                ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) ?: run {
                    throw NullPointerException("Missing required view with ID: ${rId.getResourceName(R.id.tvTitle)}")
                }
                val binding = BindingData(view as ConstraintLayout, pickerRS, tvCancel, tvDone)
                val numberPickerHelper = PreferenceStore(activity)

                sheet.setContentView(binding.root)

                sheet.window?.decorView?.setBackgroundResource(android.R.color.transparent)

                AppUtils.setPickerValues(pickerRS, arrayOf(activity.getString(R.string.rir), activity.getString(R.string.rpe)), activity)
                binding.tvDone.setOnClickListener {
                    // Stored under rir_rpe, apart from days_per_week, through the same
                    // putPreference call.
                    numberPickerHelper.putPreference(binding.pickerRS.value, "rir_rpe")
                    sheet.dismiss()
                }
                binding.tvCancel.setOnClickListener {
                    sheet.dismiss()
                }
            }
        }
    }
}
