// Stand-in for a loaded ad handle of the ads SDK (renamed) (not served here): plain, with only the members the app calls.
package app.adapi;

public interface AdHandle {
    void destroy();
}
