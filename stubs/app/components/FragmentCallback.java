// Stand-in for Firebase's ComponentFactory (renamed copy) (not served here): plain, with only the members the app calls.
package app.components;

public interface FragmentCallback {
    Object createComponent(app.container.ComponentContainer container);
}
