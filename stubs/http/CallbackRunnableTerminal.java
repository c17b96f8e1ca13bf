// Stand-in for Cronet's succeeded dispatch (renamed copy) (not served here): plain, with only the members the app calls.
package http;

public class CallbackRunnableTerminal implements Runnable {
    public CallbackRunnableTerminal(Object invoker, Object info, int kind) {}

    @Override
    public void run() {}
}
