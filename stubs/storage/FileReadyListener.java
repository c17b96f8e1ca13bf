// Stand-in for a download file-ready callback (renamed copy) (not served here): plain, with only the members the app calls.
package storage;

public interface FileReadyListener {
    void onFileReady(java.io.File file);
}
