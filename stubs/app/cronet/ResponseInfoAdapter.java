// Stand-in for Cronet internals (renamed copy) (not served here): plain, members called only.
package app.cronet;

public final class ResponseInfoAdapter {
    public static android.net.http.UrlResponseInfo wrap(android.net.http.UrlResponseInfo info) {
        return info;
    }
}
