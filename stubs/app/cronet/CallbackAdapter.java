// Stand-in for Cronet internals (renamed copy): the request and the platform callback it wraps (not served here): plain, members called only.
package app.cronet;

public class CallbackAdapter {
    public android.net.http.UrlRequest request;
    public Callback callback;

    public interface Callback {
        void onReadCompleted(android.net.http.UrlRequest request, android.net.http.UrlResponseInfo info, java.nio.ByteBuffer buffer) throws Exception;
        void onRedirectReceived(android.net.http.UrlRequest request, android.net.http.UrlResponseInfo info, String newLocationUrl) throws Exception;
    }
}
