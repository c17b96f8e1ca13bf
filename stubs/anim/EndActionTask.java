// Stand-in for an animation end-action runnable (renamed copy) (not served here): plain, with only the members the app calls.
package anim;

import hooks.EndCallback;

public class EndActionTask implements Runnable {

    private final EndCallback callback;

    public EndActionTask(EndCallback callback, int kind) { this.callback = callback; }

    @Override
    public void run() { callback.onAnimationEnd(); }
}
