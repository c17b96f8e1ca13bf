// Stand-in for Media3's DefaultDrmSessionManager.PreacquiredSessionReference (renamed copy) (not served here): plain, with only the members the app calls.
package drm;

public class DrmSessionRequest {
    public Manager manager = new Manager();
    public boolean isReleased;
    public Object session;
    public Object eventDispatcher;

    public static class Manager {
        public int prepareCount;
        public android.os.Looper playbackLooper;
        public final java.util.Set<Object> preacquiredReferences = new java.util.HashSet<>();

        public Object acquireSession(android.os.Looper looper, Object eventDispatcher, androidx.media3.common.Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) { return null; }
    }
}
