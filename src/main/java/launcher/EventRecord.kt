package launcher

import android.os.CountDownTimer
import app.list.ActionHandler
import com.valledex.gymworkout.ui.component.launch.LauncherActivity

/** The splash countdown: when it ends, the launcher takes its route (ActionHandler kind 16). */
class EventRecord(val activity: LauncherActivity, millis: Long) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        ActionHandler(activity, 16).invoke(false)
    }
}
