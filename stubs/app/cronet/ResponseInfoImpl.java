// Stand-in for Cronet's UrlResponseInfoImpl (renamed copy) (not served here): plain, with only the members the app calls.
package app.cronet;

public class ResponseInfoImpl extends org.chromium.net.UrlResponseInfo {
}
