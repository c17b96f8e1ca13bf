// Stand-in for Media3's HttpDataSource.HttpDataSourceException (renamed copy) (not served here): plain, with only the members the app calls.
package datasource;

public class HttpSourceException extends java.io.IOException {
    public int type;

    public HttpSourceException(String message) { super(message); }
}
