/*
 * Wraps a Kotlin no-argument action so it can be handed to anything that takes a Runnable. An int
 * fixed at construction picks, on each run, whether the action is invoked in place or passed to
 * one of several static helpers.
 */
package app.callbacks;

import com.ironsource.A_2;
import com.ironsource.gg;
import com.ironsource.wb_2;
import com.vungle.ads.internal.util.y_2;

import kotlin.jvm.functions.Function0;

// Runs the given action, directly or through an SDK helper chosen by 'kind'.
public final class DispatchRunnable implements Runnable {

    /**
     * Not range-checked: any value outside 0–7, negatives included, reaches the default branch.
     */
    public final int kind;
    public final Function0 action;

    public DispatchRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        Function0 action = this.action;
        switch (this.kind) {
            // Kinds 0, 1, 2 and 7 behave the same: the action runs synchronously on the caller's
            // thread.
            case 0:
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            case 3:
                A_2.m(action);
                return;
            case 4:
                gg.e(action);
                return;
            case 5:
                gg.c(action);
                return;
            case 6:
                wb_2.g(action);
                return;
            case 7:
                action.invoke();
                return;
            // For example, kind 9 or -1 hands the action to this helper.
            default:
                y_2.b(action);
                return;
        }
    }
}
