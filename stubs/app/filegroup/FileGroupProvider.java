// Stand-in for a provider of cache file groups (renamed copy) (not served here): plain, with only the members the app calls.
package app.filegroup;

public interface FileGroupProvider {
}
