// Stand-in for Media3's ListenerSet.IterationFinishedEvent (renamed copy) (not served here): plain, with only the members the app calls.
package mediautil;

public interface IterationListener {
    void onIterationFinished(Object listener, mediacommon.EventFlags flags);
}
