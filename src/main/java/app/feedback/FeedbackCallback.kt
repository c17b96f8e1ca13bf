/*
 * Handles two callback results for FeedbackActivity, chosen by kind. Kind 0 receives a Boolean,
 * broadcasts an intent and opens the activity's image picker. Any other kind receives the picked
 * image paths and pushes them to the photo adapter.
 */
package app.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity

class FeedbackCallback(
    private val activity: FeedbackActivity, private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isPermissionGranted = value as Boolean

                activity.sendBroadcast(Intent("send_requesting_permission"))

                try {
                    val result = activity.resultLauncher
                    // "image/*" limits the picker to images. If no activity can handle the
                    // request, launch throws ActivityNotFoundException, which shows the
                    // not-installed toast below.
                    result.launch("image/*")
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(
                        activity, activity.getString(R.string.app_not_installed), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val imagePaths = value as List<String>

                val tempList = imagePaths.toMutableList()

                // Any photo selects the send view. With no photos it is cleared only when the
                // feedback text is also empty, so text alone keeps an earlier selection.
                when {
                    tempList.isNotEmpty() -> {
                        activity.binding.tvSend.isSelected = true
                    }

                    activity.binding.edtFeedback.text.isEmpty() -> {
                        activity.binding.tvSend.isSelected = false
                    }
                }

                // The extra entry makes the list one longer than the photos, as PhotoAdapter
                // expects: it puts the add-photo row at position 0 and reads photo p from index
                // p-1. Two paths give three rows.
                tempList.add("")

                activity.feedbackAdapter.submitList(tempList)
            }
        }
    }
}
