// Stand-in for Cronet's JavaUploadDataSinkBase (renamed copy) (not served here): plain, with only the members the app calls.
package app.cronet;

public class UploadDataSinkBase {
}
