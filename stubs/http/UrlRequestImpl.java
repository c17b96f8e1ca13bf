// Stand-in for Cronet's JavaUrlRequest (renamed copy) (not served here): plain, with only the members the app calls.
package http;

import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicInteger;

public class UrlRequestImpl {

    public ReadableByteChannel responseChannel;
    public int readCount;
    public Invoker callbackInvoker = new Invoker();
    public Object responseInfo;
    public final AtomicInteger state = new AtomicInteger();

    public void runOnExecutor(Runnable task, String name) {}

    /** Runs the request's callbacks. */
    public static class Invoker {
        public void runCallback(Runnable task, String name) {}

        public void runTerminalCallback(Runnable task, String name) {}
    }
}
