// Stand-in for Cronet's callable that may throw IOException (renamed copy) (not served here): plain, with only the members the app calls.
package http;

public interface IoCallable {
    Object call() throws java.io.IOException;
}
