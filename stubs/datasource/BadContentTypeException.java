// Stand-in for Media3's HttpDataSource.InvalidContentTypeException (renamed copy) (not served here): plain, with only the members the app calls.
package datasource;

public class BadContentTypeException extends HttpSourceException {
    public BadContentTypeException(String message) { super(message); }
}
