// Stand-in for Cronet's platform-response wrapper (renamed copy) (not served here): plain, with only the members the app calls.
package http;

public final class ResponseInfoAdapter {
    private ResponseInfoAdapter() {}

    public static Object wrap(android.net.http.UrlResponseInfo info) { return info; }
}
