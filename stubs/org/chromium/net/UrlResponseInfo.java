// Stand-in for Cronet's UrlResponseInfo (not served here): plain, with only the members the app calls.
package org.chromium.net;

public abstract class UrlResponseInfo {
}
