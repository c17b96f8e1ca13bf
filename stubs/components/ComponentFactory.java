// Stand-in for Firebase's ComponentFactory (renamed copy) (not served here): plain, with only the members the app calls.
package components;

public interface ComponentFactory {
    Object createInstance(container.Container container);
}
