/*
 * Routes clicks from many screens through one listener: the integer type picks a branch, which
 * casts the three captured values to the types that branch expects and acts on them. Most branches
 * read a value from a dialog field, picker or list row, write it to a view model, preference store
 * or list item, and then dismiss the dialog, sheet or popup that was showing. The casts are
 * unchecked, so whoever builds a listener must pass values in the order and of the types its
 * branch casts to. A mismatch throws ClassCastException only when the view is clicked. Several
 * branches find the clicked row from a view holder's adapter position.
 */
package app.exercise.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.AnalyticsHelper
import app.databinding.DialogNumberPickerBinding
import databinding.ActivityFeedbackBinding as FeedbackBinding
import app.databinding.ExerciseItemBinding
import app.databinding.ItemExerciseBinding
import androidx.appcompat.app.AlertDialog as AppDialog
import app.exercise.detail.ActivityLauncherCallback
import app.exercise.detail.DetailCustomExerciseAction
import app.util2.AppUtils
import app.picker.FirstDayPickerBinding
import app.picker.UnitsPickerBinding
import restbinding.RestTimerBinding as RestTimerDialogBinding
import app.sheet.SheetDialog as BottomSheetHost
import app.state.AnalyticsState
import app.util3.AppUtils as TimerUtils
import app.obmevio.ExerciseViewHolder as TrainingExerciseViewHolder
import app.ui.dialog.PreferenceStore
import app.workout.adapter.WorkoutAdapter
import app.workout.exercise.ExerciseAdapter as WorkoutExerciseAdapter
import app.workout.exercise.ExerciseViewHolder as WorkoutExerciseViewHolder
import app.workout.callback.ExerciseCallback
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.core.dd.dd
import com.bytedance.sdk.openadsdk.core.model.do_
import com.google.firebase.messaging.l_2
import com.shawnlin.numberpicker.NumberPicker
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared click listener; [type] selects which action is performed with the three captured values.
 */
class ActionClickListener(
    private val item1: Any?,
    private val item2: Any?,
    private val item3: Any?,
    private val type: Int,
) : View.OnClickListener {

    /**
     * Nothing is returned. Any type outside 0 to 17 falls into the final branch, which expects a
     * WorkoutAdapter whose context is an ExerciseCallback, a training view holder and a popup.
     */
    override fun onClick(view: View) {
        when (type) {
            // Toggles a picker row's radio. The NO_POSITION check drops clicks on a row that no
            // longer has an adapter position, for example while it is being removed.
            0 -> {
                (item1 as ExerciseViewHolder).bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let {
                        val adapter = item2 as ExerciseAdapter
                        val item = adapter.items[it] as WorkoutExercise
                        (item3 as ItemExercisePickerBinding).run {
                            (ivRadio as ImageView).apply { isSelected = !isSelected }
                            // The model copies the view's new state because
                            // ExerciseAdapter.onBindViewHolder restores ivRadio and vLibraryTop
                            // from isSelected when the row is rebound.
                            item.isSelected = (ivRadio as ImageView).isSelected
                            (vLibraryTop as View).isSelected = item.isSelected
                            // The callback runs after the model is updated, so it sees the item
                            // already in its new state.
                            adapter.callback.onSelectionChanged((ivRadio as ImageView).isSelected, item)
                        }
                    }
            }
            // Renames the exercise being created. With empty text nothing happens and the dialog
            // stays open.
            1 -> {
                val editText = (item1 as l_2).c as EditText
                if (editText.text.isNotEmpty()) {
                    (item2 as CreateExerciseActivity).run {
                        // Both the view model and the visible name field are set, so the screen
                        // matches the stored name without a reload.
                        viewModel.name = editText.text.toString()
                        binding.nameText.setText(editText.text.toString())
                    }
                    (item3 as AppDialog).dismiss()
                }
            }
            // Acts only while the confirm label is enabled. The dialog is dismissed first, and
            // then the callback receives the picker's current value.
            2 -> {
                (item1 as DialogNumberPickerBinding).run {
                    if ((tvConfirm as TextView).isEnabled) {
                        (item2 as AppDialog).dismiss()
                        (item3 as (Int) -> Unit).invoke((numberPicker as NumberPicker).value)
                    }
                }
            }
            // Saves two timers from the rest dialog, the overall one under "overall_rest_timer"
            // and the rotation one with a null key, and then closes the dialog.
            3 -> {
                (item1 as RestTimerDialogBinding).run {
                    val context = item2 as Context
                    TimerUtils.saveTimerFromInputs(
                        edtMinute as EditText, edtSecond as EditText, "overall_rest_timer", context
                    )
                    TimerUtils.saveTimerFromInputs(
                        edtMinuteRotation as EditText, edtSecondRotation as EditText, null, context
                    )
                    (item3 as AppDialog).dismiss()
                }
            }
            // Stores the picker's current integer value under "first_day" with no conversion, then
            // closes the sheet.
            4 -> {
                (item1 as PreferenceStore).putPreference(
                    ((item2 as FirstDayPickerBinding).numberPicker as NumberPicker).value,
                    "first_day"
                )
                (item3 as BottomSheetHost).dismiss()
            }
            // Same as the previous branch, but stores under "lbs_unit".
            5 -> {
                (item1 as PreferenceStore).putPreference(
                    ((item2 as UnitsPickerBinding).numberPicker as NumberPicker).value,
                    "lbs_unit"
                )
                (item3 as BottomSheetHost).dismiss()
            }
            // Reads the Ref at click time, so any value assigned to it after the listener was
            // built is what the callback receives.
            6 -> {
                (item1 as (Any?) -> Unit).invoke((item2 as Ref.ObjectRef<*>).element)
                (item3 as BottomSheetHost).dismiss()
            }
            // Renames the custom exercise and sets resultChanged. With empty text nothing happens
            // and the dialog stays open.
            7 -> {
                val editText = (item1 as l_2).c as EditText
                if (editText.text.isNotEmpty()) {
                    (item2 as DetailCustomExerciseActivity).run {
                        resultChanged = true
                        viewModel.trainingExercise.title = editText.text.toString()
                        binding.textTitle.setText(editText.text.toString())
                        (item3 as AppDialog).dismiss()
                    }
                }
            }
            // Premium users always open practice. Others are gated by the first-use time from
            // item2 and the practice count from item3. After more than 3 days (259,200,000 ms),
            // practice opens only while the count is below 1. Within the first 3 days it opens
            // while the count is at most 1. Example: a count of 1 opens practice on day 2 but
            // shows the premium dialog on day 5.
            8 -> {
                (item1 as DetailCustomExerciseActivity).run {
                    // The intent carries the view model's trainingExercise under
                    // "training_exercise".
                    val intent = Intent(this, PracticeWorkoutsActivity::class.java)
                    intent.putExtra("training_exercise", viewModel.trainingExercise)
                    if (!isPremium) {
                        // The default for a missing first-use time is the current time, which
                        // makes the difference about 0 and selects the within-3-days branch.
                        if (System.currentTimeMillis() - (item2 as PreferenceStore).getPreference(
                                System.currentTimeMillis(), "time_first_use_app"
                            ) > 3 * 24 * 60 * 60 * 1000L
                        ) {
                            if ((item3 as PreferenceStore).getPreference(0, "count_practice_exercise") < 1) {
                                startActivity(intent)
                            } else {
                                AppUtils.showShareDialog(
                                    this,
                                    "start_premium_reward_detail_custom",
                                    "buy_premium_reward_detail_custom",
                                    "exit_premium_reward_detail_custom",
                                    ActivityLauncherCallback(this, 0),
                                    DetailCustomExerciseAction(this, 2),
                                )
                            }
                        } else {
                            if ((item3 as PreferenceStore).getPreference(0, "count_practice_exercise") > 1) {
                                AppUtils.showShareDialog(
                                    this,
                                    "start_premium_reward_detail_custom",
                                    "buy_premium_reward_detail_custom",
                                    "exit_premium_reward_detail_custom",
                                    ActivityLauncherCallback(this, 0),
                                    DetailCustomExerciseAction(this, 2),
                                )
                            } else {
                                startActivity(intent)
                            }
                        }
                    } else {
                        startActivity(intent)
                    }
                }
            }
            // Adds a history entry named from the dialog text, but only when the view model has a
            // trainingExercise. Unlike the rename branches, empty text is not rejected.
            9 -> {
                (item1 as DetailHistoryActivity).run {
                    val name = ((item2 as l_2).c as EditText).text.toString()
                    viewModel.run {
                        if (trainingExercise != null) {
                            // The add runs on the IO dispatcher in viewModelScope, so it may
                            // finish after the dialog below has closed.
                            viewModelScope.launch(Dispatchers.IO) {
                                addHistoryName(
                                    name
                                )
                            }
                        }
                    }
                    android.widget.Toast.makeText(this, "", android.widget.Toast.LENGTH_SHORT).show()
                    // The flag is set whether or not the add was launched.
                    isFlagSet = true
                    (item3 as AppDialog).dismiss()
                }
            }
            // Sends feedback. It logs the send event and each selected option, builds the message
            // body from device details and the chosen answers, sends it, and then finishes the
            // screen.
            10 -> {
                val activity = item1 as FeedbackActivity
                AnalyticsHelper.logEventRateButton(activity, "event_send_feedback")
                (item2 as List<Pair<TextView, String>>).run {
                    forEachIndexed { _, pair ->
                        if (pair.first.isSelected) {
                            AnalyticsHelper.logEventRateFeedbackOption(
                                activity,
                                pair.second,
                            )
                        }
                    }
                    // Keeps the labels of the selected views in list order; these are the same
                    // options logged one by one above.
                    val listFeedback = toList().filter { it.first.isSelected }.map { it.second }
                    val binding = item3 as FeedbackBinding
                    // The free text is used only when Others is selected. Otherwise it is null,
                    // and listOfNotNull drops it.
                    val other =
                        if (binding.tvOthers.isSelected) binding.edtFeedback.text.toString() else null
                    val appInfo = buildString {
                        append("\n----------App info----------")
                        append("\n")
                        append("App Version: 46")
                        append("\n")
                        append("Device: ${Build.MODEL}")
                        append("\n")
                        append("OS Version: Android ${Build.VERSION.RELEASE}")
                        append("\n")
                        append("Country (Locale): ${Locale.getDefault().language}")
                        append("\n")
                        // Example: with Others holding "slow" and one option "Crash" selected,
                        // this appends "[", "Other: slow", "Crash" and "]" on separate lines. With
                        // nothing selected it appends "[\n\n]".
                        append(
                            "[\n" + listOfNotNull(other?.let { "Other: $it" }).plus(listFeedback)
                                .joinToString("\n") + "\n]"
                        )
                        append("\n")
                    }
                    val subject = "Feedback - ${activity.getString(R.string.app_name)} - Version 46"
                    activity.viewModel.run {
                        // The send runs in the process's scope, so closing the screen below does
                        // not cancel it.
                        ProcessLifecycleOwner.get().lifecycleScope.launch {
                            sendFeedback(subject, appInfo)
                        }
                    }
                    // The flag is set before finish, so it is already true when the screen closes.
                    AnalyticsState.isSendFeedback = true
                    activity.finish()
                }
            }
            11 -> {
                TTWebsiteActivity.a(item1 as TTWebsiteActivity, item2 as dd, item3 as do_, view)
            }
            // Toggles the row's expanded state and turns the arrow at once, to 180 degrees when
            // expanded and 0 when collapsed.
            12 -> {
                (item1 as WorkoutExerciseAdapter).run {
                    val holder = item2 as WorkoutExerciseViewHolder
                    (currentList[holder.absoluteAdapterPosition] as WorkoutExercise).run {
                        isSelected = !isSelected
                        val binding = item3 as ItemExerciseBinding
                        if (isSelected)
                            binding.ivExpand.rotation = 180f
                        else
                            binding.ivExpand.rotation = 0f
                    }
                    // The payload true is handed to the adapter's onBindViewHolder payload list
                    // for this row.
                    notifyItemChanged(holder.absoluteAdapterPosition, true)
                }
            }
            // Passes the clicked row's position to onReplaceExercise, then closes the popup menu.
            13 -> {
                (item1 as WorkoutExerciseAdapter).callBack.onReplaceExercise((item2 as WorkoutExerciseViewHolder).absoluteAdapterPosition)
                (item3 as PopupWindow).dismiss()
            }
            // Hands the exercise to onTimerSelected, then closes the popup menu.
            14 -> {
                (item1 as WorkoutExerciseAdapter).callBack.onTimerSelected(item2 as WorkoutExercise)
                (item3 as PopupWindow).dismiss()
            }
            // Renames the training. With empty text nothing happens and the dialog stays open.
            15 -> {
                val editText = (item1 as l_2).c as EditText
                if (editText.text.isNotEmpty()) {
                    (item2 as SaveCustomTrainingActivity).run {
                        val newName = editText.text.toString()
                        viewModel.run {
                            viewModelScope.launch(Dispatchers.IO) {
                                // this@run is the view model, the receiver of the nearest run. The
                                // rename runs on IO while the title below is updated at once,
                                // without waiting for it.
                                app.obmevio.renameTraining(this@run, newName)
                            }
                        }
                        binding.tvTitle.setText(editText.text.toString())
                        (item3 as AppDialog).dismiss()
                    }
                }
            }
            // Removes the exercise from a fresh copy of the list and assigns the copy back.
            // trainingEx gets its own second copy, so later edits to one list don't show up in the
            // other.
            16 -> {
                (item1 as SaveCustomTrainingActivity).viewModel.run {
                    val exercise = item2 as WorkoutExercise
                    val list = workoutExercises.value
                    // If the list is null nothing changes, but the dialog still closes.
                    if (list != null) {
                        val newList = list.toMutableList()
                        // remove matches by equals and drops only the first equal entry.
                        newList.remove(exercise)
                        workoutExercises.value = newList
                        trainingEx.workoutExercises = newList.toMutableList()
                    }
                }
                (item3 as AppDialog).dismiss()
            }
            // Same expand toggle as branch 12, for WorkoutAdapter, whose data is cast to ArrayList
            // to reach the row.
            17 -> {
                (item1 as WorkoutAdapter).run {
                    val holder = item2 as TrainingExerciseViewHolder
                    ((data as ArrayList<*>)[holder.absoluteAdapterPosition] as WorkoutExercise).run {
                        isSelected = !isSelected
                        val binding = item3 as ExerciseItemBinding
                        if (isSelected)
                            binding.ivExpand.rotation = 180f
                        else
                            binding.ivExpand.rotation = 0f
                    }
                    notifyItemChanged(holder.absoluteAdapterPosition, true)
                }
            }
            else -> {
                (item1 as WorkoutAdapter).context.run {
                    (this as ExerciseCallback).onReplaceExercise((item2 as TrainingExerciseViewHolder).absoluteAdapterPosition)
                    (item3 as PopupWindow).dismiss()
                }
            }
        }
    }
}
