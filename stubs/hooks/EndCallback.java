// Stand-in for an animation end callback (renamed copy) (not served here): plain, with only the members the app calls.
package hooks;

public interface EndCallback {
    void onAnimationEnd();
}
