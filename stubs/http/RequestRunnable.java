// Stand-in for Cronet's request task (renamed copy) (not served here): plain, with only the members the app calls.
package http;

public class RequestRunnable implements Runnable {
    public RequestRunnable(UrlRequestImpl request, int kind) {}

    @Override
    public void run() {}
}
