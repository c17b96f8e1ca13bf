// Stand-in for Cronet's JavaUrlRequest upload data sink (renamed copy) (not served here): plain, with only the members the app calls.
package app.cronet;

public class UploadDataSinkImpl extends UploadDataSinkBase {
    public UrlRequestCore request;
}
