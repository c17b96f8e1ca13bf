/*
 * Runs one of four jobs on the custom-training save screen, chosen by the kind code: kind 0 saves
 * the training, kind 1 inflates and binds the save sheet, kind 2 builds a PreferenceStore for the
 * activity, and any other kind finishes the activity. Kinds 1 and 2 return the object they build;
 * the other kinds return Unit. Saving first clears every exercise's selection flag and refuses an
 * empty list with a toast. For premium users it then returns the training to the caller; for
 * everyone else it stores the training on the activity and opens the premium reward dialog.
 */
package app.obmevio

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.databinding.SheetSaveCustomBinding
import app.exercise.detail.ActivityLauncherCallback
import app.exercise.adapter.ActionRouter
import com.valledex.gymworkout.databinding.LayoutBannerAdsBinding
import app.ui.dialog.PreferenceStore
import app.util2.AppUtils
import app.view.ViewFinder
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity

class SaveTrainingAction(
    private val activity: SaveCustomTrainingActivity,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val training = activity.viewModel.trainingEx
                // The flags are cleared before the empty check, so they are reset even when
                // nothing is saved.
                for (workoutExercise in training.workoutExercises) {
                    workoutExercise.isSelected = false
                }
                if (training.workoutExercises.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.empty_list_train_save), Toast.LENGTH_SHORT).show()
                } else if (activity.isPremium) {
                    // -1 is Activity.RESULT_OK; the training travels in the result intent under
                    // the key training_exercise.
                    activity.setResult(-1, Intent().putExtra("training_exercise", training))
                    activity.finish()
                } else {
                    // Stored on the activity, where it remains after this call returns while the
                    // dialog is open.
                    activity.trainingExercise = training
                    AppUtils.showShareDialog(
                        activity,
                        "start_premium_reward_save_custom",
                        "buy_premium_reward_save_custom",
                        "exit_premium_reward_save_custom",
                        ActivityLauncherCallback(activity, 6),
                        ActionRouter(21, activity, training)
                    )
                }
            }
            1 -> {
                val layoutInflater = activity.layoutInflater
                // i always holds the ID currently being looked up, so a failed lookup can name
                // that view in the exception below.
                var i = R.layout.sheet_save_custom
                val view = layoutInflater.inflate(i, null, false)
                i = R.id.background
                val existingView = ViewFinder.findChildViewById<android.view.View>(i, view)
                if (existingView != null) {
                    val findChildViewById = LayoutBannerAdsBinding.bind(existingView)
                    i = R.id.recyclerSave
                    val existingView2 = ViewFinder.findChildViewById(i, view) as RecyclerView?
                    if (existingView2 != null) {
                        i = R.id.toolbar
                        val existingView3 = ViewFinder.findChildViewById(i, view) as Toolbar?
                        if (existingView3 != null) {
                            i = R.id.tvMessageTitle
                            val existingView4 = ViewFinder.findChildViewById(i, view) as TextView?
                            if (existingView4 != null) {
                                i = R.id.tvTitle
                                val existingView5 = ViewFinder.findChildViewById(i, view) as TextView?
                                if (existingView5 != null) {
                                    // The sheet is bound only once all five required views are
                                    // found; the cast throws if the root is not a
                                    // ConstraintLayout.
                                    return SheetSaveCustomBinding.bind(view as ConstraintLayout)
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null; getResourceName turns the ID still held in
                // i into a readable name.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
            }
            2 -> {
                return PreferenceStore(activity)
            }
            else -> {
                activity.finish()
                return Unit
            }
        }
        // Kind 0 reaches this line after its branch and returns Unit.
        return Unit
    }
}
