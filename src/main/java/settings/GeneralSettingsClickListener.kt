/*
 * Handles taps on the general settings rows, one listener per action number. Some actions act at
 * once on the activity: they delete cache files and show the size left, toggle the sound switch or
 * flip night mode. Others open a screen or a bottom-sheet picker. Both pickers start from a
 * PreferenceStore value and leave saving to an ActionClickListener on their Save text. Only the
 * units sheet also has the view model apply the unit when the sheet is dismissed.
 */
package settings

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.exercise.adapter.ActionClickListener
import app.picker.FirstDayPickerBinding
import app.picker.UnitsPickerBinding
import app.sheet.SheetDialog
import app.ui.dialog.PreferenceStore
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity
import com.valledex.gymworkout.ui.component.generalsettings.GeneralSettingsActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import helper.ActivityHelper
import storage.CachePaths
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The rows of the general settings screen, by action: 0 clears the cache, 1 flips the sound
 * switch, 2 switches dark mode (stored as dark_mode), 3 opens my profile, 4 opens the feedback
 * (suggestions) screen, 5 the weight units picker (lbs_unit, 0 kg / 1 lb, which the saved profile
 * then takes), 6 the first day of the week picker (first_day, a FirstDayEnum ordinal).
 */
class GeneralSettingsClickListener(
    val activity: GeneralSettingsActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Only the folders' children are deleted, so the cache folders stay; a null
                // listing deletes nothing.
                activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                activity.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
                // Measured again after deleting, over both folders, so the label shows whatever
                // could not be removed.
                var size = CachePaths.cacheSizeInBytes(activity.cacheDir)
                activity.externalCacheDir?.let { size += CachePaths.cacheSizeInBytes(it) }
                // Whole kilobytes by integer division: 1500 bytes left shows as 1.
                activity.binding.tvCacheSize.text = activity.getString(2131820550, (size / 1024).toString())
            }
            1 -> activity.binding.swVoice.isChecked = !activity.binding.swVoice.isChecked
            2 -> {
                val preferences = activity.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
                // A missing key counts as light mode, so the first tap turns dark mode on.
                val dark = !preferences.getBoolean("dark_mode", false)
                // The mode is set without waiting for the background write; setDefaultNightMode
                // then applies it to the running activities.
                preferences.edit().putBoolean("dark_mode", dark).apply()
                AppCompatDelegate.setDefaultNightMode(
                    if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
            }
            3 -> ActivityHelper.startActivity(activity, Intent(activity, MyProfileActivity::class.java))
            5 -> {
                val sheet = SheetDialog(activity, R.style.BottomSheetDialogTheme)
                val binding = UnitsPickerBinding.inflate(activity.layoutInflater)
                binding.numberPicker.minValue = 0
                binding.numberPicker.maxValue = 1
                // Two rows, 0 kg and 1 lb, the same numbers lbs_unit holds, so the stored value
                // serves directly as the picker index.
                binding.numberPicker.displayedValues = arrayOf(activity.getString(R.string.metric_kg), activity.getString(R.string.metric_lb))
                binding.numberPicker.value = PreferenceStore(activity).getPreference(0, "lbs_unit")
                binding.tvSave.setOnClickListener(ActionClickListener(PreferenceStore(activity), binding, sheet, 5))
                // Runs on every dismiss, saved or cancelled, so the profile is brought in line
                // with whatever lbs_unit holds once the sheet closes.
                sheet.setOnDismissListener { activity.viewModel.applyWeightUnit() }
                sheet.setContentView(binding.root)
                sheet.show()
            }
            6 -> {
                val sheet = SheetDialog(activity, R.style.BottomSheetDialogTheme)
                val binding = FirstDayPickerBinding.inflate(activity.layoutInflater)
                // FirstDayEnum order: Sunday, Monday, Saturday
                val weekdays = DateFormatSymbols.getInstance().weekdays
                binding.numberPicker.minValue = 0
                binding.numberPicker.maxValue = 2
                // The index order must match FirstDayEnum, since the picked index is what
                // first_day holds: 0 Sunday, 1 Monday, 2 Saturday.
                binding.numberPicker.displayedValues = arrayOf(weekdays[Calendar.SUNDAY], weekdays[Calendar.MONDAY], weekdays[Calendar.SATURDAY])
                binding.numberPicker.value = PreferenceStore(activity).getPreference(1, "first_day")
                // Mode 4, not 6, and no dismiss listener, unlike the units sheet.
                binding.tvSave.setOnClickListener(ActionClickListener(PreferenceStore(activity), binding, sheet, 4))
                sheet.setContentView(binding.root)
                sheet.show()
            }
            else -> ActivityHelper.startActivity(activity, Intent(activity, FeedbackActivity::class.java))
        }
    }
}
