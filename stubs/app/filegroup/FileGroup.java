// Stand-in for a cache directory's files and their limit (renamed copy) (not served here): plain, with only the members the app calls.
package app.filegroup;

public class FileGroup {
    public final java.io.File[] files;
    public final int limit;

    public FileGroup(java.io.File[] files, int limit) {
        this.files = files;
        this.limit = limit;
    }
}
