// Stand-in for a view binding (renamed): its root view (not served here): plain, with only the members the app calls.
package app.viewbinding;

public interface RootBinding {
    android.view.View getRoot();
}
