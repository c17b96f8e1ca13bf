// Stand-in for Media3's FileDataSource.FileDataSourceException (renamed copy) (not served here): plain, with only the members the app calls.
package datasource;

public class FileSourceException extends java.io.IOException {
    public FileSourceException(String message, Throwable cause) { super(message, cause); }
}
