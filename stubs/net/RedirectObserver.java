// Stand-in for Cronet's redirect callback holder (renamed copy) (not served here): plain, with only the members the app calls.
package net;

public class RedirectObserver {
    public String newLocationUrl;
    public Executor dispatcher;

    /** Runs callbacks of one request in order. */
    public interface Executor {
        void execute(Object task, String name);
    }
}
