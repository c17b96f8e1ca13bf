// Stand-in for AndroidX WebKit's WebViewFeatureInternal (renamed copy) (not served here): plain, with only the members the app calls.
package app.webview;

public final class WebViewFeatureFlag {
    public static final Feature startUp = new Feature();

    private WebViewFeatureFlag() {}

    /** One WebView feature: not supported here. */
    public static class Feature {
        public boolean isSupported() { return false; }
    }
}
