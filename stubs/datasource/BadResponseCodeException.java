// Stand-in for Media3's HttpDataSource.InvalidResponseCodeException (renamed copy) (not served here): plain, with only the members the app calls.
package datasource;

public class BadResponseCodeException extends HttpSourceException {
    public int responseCode;

    public BadResponseCodeException(String message) { super(message); }
}
