// Stand-in for Media3's DrmSession.DrmSessionException (renamed copy) (not served here): plain, with only the members the app calls.
package drm;

public class DrmSessionError extends Exception {
    public DrmSessionError(Throwable cause) { super(cause); }
}
