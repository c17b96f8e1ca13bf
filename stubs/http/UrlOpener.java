// Stand-in for Cronet's JavaUrlRequest connection opener (renamed copy) (not served here): plain, with only the members the app calls.
package http;

public class UrlOpener {
    public Factory factory;

    /** Opens a connection for a URL. */
    public interface Factory {
        Object openConnection(java.net.URL url) throws java.io.IOException;
    }
}
