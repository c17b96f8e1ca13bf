// Stand-in for Media3's DefaultDrmSessionManager.MissingSchemeDataException (renamed copy) (not served here): plain, with only the members the app calls.
package drm;

public class MissingSchemeDataError extends Exception {
    public MissingSchemeDataError(String message) { super(message); }
}
