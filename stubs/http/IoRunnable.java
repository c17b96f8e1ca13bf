// Stand-in for Cronet's runnable that may throw IOException (renamed copy) (not served here): plain, with only the members the app calls.
package http;

public interface IoRunnable {
    void run() throws java.io.IOException;
}
