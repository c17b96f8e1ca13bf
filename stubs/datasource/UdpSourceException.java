// Stand-in for Media3's UdpDataSource.UdpDataSourceException (renamed copy) (not served here): plain, with only the members the app calls.
package datasource;

public class UdpSourceException extends java.io.IOException {
    public UdpSourceException(String message) { super(message); }
}
