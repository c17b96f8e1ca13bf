// Stand-in for Cronet's response-started dispatch (renamed copy) (not served here): plain, with only the members the app calls.
package http;

public class ResponseStartedTask {
    public Object request;
    public Callback callback;

    /** The callback told that the response started. */
    public interface Callback {
        void onResponseStarted(Object request, Object info);
    }
}
