/*
 * Handles clicks on the custom-training save screen. Kind 0 saves the training, sometimes after a
 * name dialog; any other kind opens a dialog for editing the training's title. The save itself is
 * always a kind 0 SaveTrainingAction. It runs at once if any of three rating flags in the
 * activity's preference store is true. Otherwise a custom-name dialog is shown, and the save runs
 * when that dialog is dismissed. The rename dialog is filled in with the current title, and its
 * text field and two buttons get handlers that receive the dialog.
 */
package app.obmevio

import androidx.appcompat.app.AlertDialog
import app.view.ViewFinder
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.MultiplexTextWatcher
import app.exercise.adapter.ActionClickListener
import app.ui.dialog.PracticeDismissClickListener
import app.exercise.adapter.TextFieldAction
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity
import com.google.firebase.messaging.l_2

class SaveTrainingClickListener(
    private val activity: SaveCustomTrainingActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val saveAction = app.obmevio.SaveTrainingAction(activity, 0)
                // Each flag defaults to false when unset. Example: is_close_rate true and the
                // other two false means the save runs with no dialog. A stored value of another
                // type makes the Boolean cast throw.
                if (activity.preferenceStore.getPreference(false, "is_show_rate_at_custom") as Boolean || activity.preferenceStore.getPreference(false, "is_close_rate") as Boolean || activity.preferenceStore.getPreference(false, "is_click_not_really_rate") as Boolean) {
                    saveAction.invoke()
                } else {
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_input_name_custom, null, false)
                    // i follows the ID being checked, so the exception below names the first
                    // required view that is missing.
                    var i = R.id.edtNameCustom
                    val editText = ViewFinder.findChildViewById(i, dialogView) as EditText?
                    if (editText != null) {
                        i = R.id.ivClose
                        val imageView = ViewFinder.findChildViewById(i, dialogView) as ImageView?
                        if (imageView != null) {
                            i = R.id.tvCancel
                            val tvCancel = ViewFinder.findChildViewById(i, dialogView) as TextView?
                            if (tvCancel != null) {
                                i = R.id.tvSave
                                val tvSave = ViewFinder.findChildViewById(i, dialogView) as TextView?
                                if (tvSave != null) {
                                    i = R.id.tvTitle
                                    // The title view is only checked to exist; nothing is set on
                                    // it.
                                    if ((ViewFinder.findChildViewById(i, dialogView) as TextView?) != null) {
                                        val layout = dialogView as ConstraintLayout
                                        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
                                        builder.setView(layout)
                                        val dialog = builder.create()
                                        // The save is tied to dismissal rather than to a button,
                                        // so any way the dialog closes leads to the save,
                                        // including back or cancel.
                                        dialog.setOnDismissListener { saveAction.invoke() }
                                        // The two buttons' handlers receive the dialog; they
                                        // differ only by kind code.
                                        tvSave.setOnClickListener(FragmentCallback(activity, dialog, 0))
                                        tvCancel.setOnClickListener(FragmentCallback(activity, dialog, 1))
                                        dialog.show()
                                        // Returning here skips the exception below, which is
                                        // reached only when a lookup fails.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(i)))
                }
            }
            else -> {
                val binding = l_2.w(LayoutInflater.from(activity))
                val builder2 = AlertDialog.Builder(activity, R.style.DialogTheme)
                builder2.setView(binding.b as ConstraintLayout)
                val dialog2 = builder2.create()
                val training = activity.viewModel.trainingEx
                val editText = binding.c as EditText
                // The field starts with the current title, so the user edits it rather than typing
                // it again.
                editText.setText(training.title)
                (binding.d as TextView).setOnClickListener(PracticeDismissClickListener(dialog2, 16))
                editText.addTextChangedListener(MultiplexTextWatcher(TextFieldAction(binding, 4), 0))
                (binding.e as TextView).setOnClickListener(ActionClickListener(binding, activity, dialog2, 15))
                dialog2.show()
            }
        }
    }
}
