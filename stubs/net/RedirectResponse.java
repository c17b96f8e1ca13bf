// Stand-in for Cronet's UrlResponseInfo for a redirect (renamed copy) (not served here): plain, with only the members the app calls.
package net;

public class RedirectResponse {
}
