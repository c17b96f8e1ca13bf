// Stand-in for Cronet's JavaUrlRequest callback dispatcher (renamed copy) (not served here): plain, with only the members the app calls.
package app.cronet;

public class CallbackDispatcher {
    public UrlRequestCore request;
    public Callback callback;

    public void finish() {}

    /** Cronet's UrlRequest.Callback as used here. */
    public interface Callback {
        void onFailed(UrlRequestCore request, org.chromium.net.UrlResponseInfo info, org.chromium.net.CronetException error);
        default void onRedirectReceived(UrlRequestCore request, org.chromium.net.UrlResponseInfo info, String newLocationUrl) {}
        default void onReadCompleted(UrlRequestCore request, org.chromium.net.UrlResponseInfo info, java.nio.ByteBuffer buffer) {}
    }
}
