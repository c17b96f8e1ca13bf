// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher lambda (renamed copy); nothing listens here (not served here): plain, with only the members the app calls.
package audio;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object dispatcher, Object update, int kind) {}

    @Override
    public void run() {}
}
