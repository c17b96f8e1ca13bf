// Stand-in for Cronet's JavaUrlRequest (renamed copy) (not served here): plain, with only the members the app calls.
package app.cronet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UrlRequestCore {

    public String currentUrl;
    public String pendingRedirectUrl;
    public final List<String> urlChain = new ArrayList<>();
    public Engine engine = new Engine();
    public final AtomicInteger state = new AtomicInteger();

    public void transitionState(int expected, int next, Runnable afterTransition) {}

    public void failWith(Exception error) {}

    public static void reportCallbackError(UrlRequestCore request, String method, Exception error) {}

    /** Cronet's JavaCronetEngine (renamed copy). */
    public static class Engine {
        public final AtomicInteger activeRequestCount = new AtomicInteger();
    }
}
