// Stand-in for Firebase's ComponentContainer (renamed copy) (not served here): plain, with only the members the app calls.
package container;

public interface Container {
    Object get(Class<?> type);
}
