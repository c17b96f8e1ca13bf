package app.practice.tutorial

import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity

/** The workout's confirmed quit: leaves the practice screen without saving the session. */
class PracticeAction(private val activity: PracticeWorkoutsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
