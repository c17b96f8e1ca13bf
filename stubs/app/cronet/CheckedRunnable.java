// Stand-in for Cronet's JavaUploadDataSinkBase.CheckedRunnable (renamed copy) (not served here): plain, with only the members the app calls.
package app.cronet;

public interface CheckedRunnable {
    void run() throws Exception;
}
