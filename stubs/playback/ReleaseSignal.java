// Stand-in for Media3's ConditionVariable (renamed copy): lets waiters go once the track is released.
package playback;

public class ReleaseSignal {
    private boolean released;
    public synchronized void notifyReleased() { released = true; notifyAll(); }
}
