package app.exercise.list

import android.content.DialogInterface
import app.progress.ProgressFragment

/**
 * Dismiss of a sheet opened by a tab: kind 1 is the progress tab's update-weight sheet, any other
 * kind the exercise list's information sheet. The tab forgets the sheet so it can open a new one.
 */
class SheetDismissListener(private val owner: Any, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> (owner as ProgressFragment).dialog = null
            else -> (owner as ExerciseListFragment).releasePopup()
        }
    }
}
