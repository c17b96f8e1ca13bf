package app.ui.dialog;

import app.practice.tutorial.PracticeTimer;
import app.tasks.ElapsedTimeRunnable;

import java.util.TimerTask;

/**
 * Timer task that fires periodically to update the elapsed duration of the holder.
 * Cancels itself when the elapsed time reaches the allowed limit.
 */
public final class ActivityTimerTask extends TimerTask {

    public final PracticeTimer timerState;
    public final long maxDelay;

    public ActivityTimerTask(PracticeTimer holder) {
        super();
        this.timerState = holder;
        // Long.MAX_VALUE is practically never reached, so the task keeps running until cancel() is
        // called.
        this.maxDelay = Long.MAX_VALUE;
    }

    @Override
    public final void run() {
        // A negative scheduledTime marks the first run. That run's scheduled time becomes zero, so
        // with a 1 s period the values posted are 0, 1000, 2000.
        if (timerState.scheduledTime < 0) {
            timerState.scheduledTime = scheduledExecutionTime();
        }
        timerState.elapsedMillis = scheduledExecutionTime() - timerState.scheduledTime;

        if (timerState.elapsedMillis >= maxDelay) {
            cancel();
        } else {
            // TimerTask runs on the Timer's own thread, not the main thread.
            final long result = timerState.elapsedMillis;
            // Post the elapsed time to the UI thread
            timerState.activity.runOnUiThread(new ElapsedTimeRunnable(3, result, timerState.activity));
        }
    }
}
