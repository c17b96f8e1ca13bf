// Stand-in for Media3's ListenerSet.Event (renamed copy) (not served here): plain, with only the members the app calls.
package mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
