/*
 * Implements Animation.AnimationListener so that only the end callback does anything: it passes
 * the held Group to AppUtils.Companion.hideView, while the start and repeat callbacks return at
 * once for every variant.
 */
package app.practice.tutorial;

import android.view.animation.Animation;

import androidx.constraintlayout.widget.Group;

import app.util2.AppUtils;

/**
 * Attached to a group's animation. Both variants do the same thing: when the animation ends, the
 * group is hidden.
 */
public final class GroupAnimationListener implements Animation.AnimationListener {
    /**
     * Only chooses a switch branch, and every value (not just 0) reaches the same code in all
     * three callbacks, so this field changes no behaviour.
     */
    public final int variant;
    public final Group group;

    public GroupAnimationListener(Group group, int i) {
        this.variant = i;
        this.group = group;
    }

    /**
     * hideView runs once per end callback; because the listener keeps its group, reusing one
     * instance on another animation hides the same group again.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.variant) {
            case 0:
                AppUtils.Companion.hideView(this.group);
                return;
            default:
                AppUtils.Companion.hideView(this.group);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
