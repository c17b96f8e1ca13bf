// Stand-in for Media3's UnsupportedDrmException (renamed copy) (not served here): plain, with only the members the app calls.
package drm;

public class UnsupportedDrmError extends Exception {
    public UnsupportedDrmError(String message) { super(message); }
}
