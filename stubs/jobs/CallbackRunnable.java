// Stand-in for Cronet's read-completed dispatch (renamed copy) (not served here): plain, with only the members the app calls.
package jobs;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(Object invoker, Object info, java.nio.ByteBuffer buffer, int kind) {}

    @Override
    public void run() {}
}
