/*
 * A java.util.Timer, whose thread starts when it is constructed, that holds the activity and a
 * one-second period and creates its ActivityTimerTask last, after every other field is set; the
 * task is not scheduled here.
 */
package app.practice.tutorial;

import app.ui.dialog.ActivityTimerTask;

import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity;

import java.util.Timer;

public final class PracticeTimer extends Timer {
    public long scheduledTime;
    public final PracticeWorkoutsActivity activity;
    public long elapsedMillis;
    public final long periodMillis;
    public final ActivityTimerTask task;

    public PracticeTimer(PracticeWorkoutsActivity practiceWorkoutsActivity) {
        this.activity = practiceWorkoutsActivity;
        this.periodMillis = 1000L;
        this.scheduledTime = -1L;
        this.task = new ActivityTimerTask(this);
    }
}
