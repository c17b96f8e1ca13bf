package com.valledex.gymworkout.workout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.training.TrainingAdapter
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.local.AppDatabase
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the workout tests: a stored user, the plans tab, rows of the practice screen. */
object WorkoutTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    fun db() = AppDatabase.getDatabase(app)

    /** Stores [user] (as the setup does) and starts the app as a returning user: home, plans tab. */
    fun startHome(user: User = User(id = 1)) {
        db().localUserDao().insertUser(user)
        AppDriver.startReturning()
    }

    private fun adapter() = AppDriver.view<RecyclerView>(R.id.rcv_training_workout).adapter as TrainingAdapter

    /** The plans of the plans tab, in the order shown (once the background load has shown them). */
    fun plans(): List<TrainingExercise> {
        AppDriver.settleUntil { adapter().items.isNotEmpty() }
        return adapter().items.filterIsInstance<TrainingExercise>()
    }

    /** Taps the plan at [position] on the plans tab. */
    fun openPlan(position: Int) {
        plans()
        val list = AppDriver.view<RecyclerView>(R.id.rcv_training_workout)
        list.scrollToPosition(position)
        AppDriver.settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.settle()
    }

    /** Opens the first plan and starts it: the practice screen. */
    fun startFirstPlan(): PracticeWorkoutsActivity {
        openPlan(0)
        AppDriver.click(R.id.tvStart)
        return AppDriver.front as PracticeWorkoutsActivity
    }

    /** The exercise row at [index] of the practice screen. */
    fun row(p: PracticeWorkoutsActivity, index: Int): View {
        p.binding.rvExercises.scrollToPosition(index)
        AppDriver.settle()
        return p.binding.rvExercises.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The row of set [set] of the exercise at [index]. */
    fun setRow(p: PracticeWorkoutsActivity, index: Int, set: Int): View =
        row(p, index).findViewById<RecyclerView>(R.id.rvSets).findViewHolderForAdapterPosition(set)!!.itemView

    /** Opens the menu of the exercise row at [index] and picks [item]. */
    fun rowMenu(p: PracticeWorkoutsActivity, index: Int, item: Int) {
        row(p, index).findViewById<View>(R.id.viewTitle).performClick()
        AppDriver.settle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        AppDriver.settle()
    }
}
