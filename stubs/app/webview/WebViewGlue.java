// Stand-in for AndroidX WebKit's WebViewGlueCommunicator (renamed copy) (not served here): plain, with only the members the app calls.
package app.webview;

public final class WebViewGlue {
    public static final Provider provider = new Provider();

    private WebViewGlue() {}

    /** The WebView provider's factory. */
    public static class Provider {
        public void startUpWebView(Object config, Object callback) {}
    }
}
