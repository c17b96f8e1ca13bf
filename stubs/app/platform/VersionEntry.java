// Stand-in for Firebase's LibraryVersion (renamed copy) (not served here): a library name and its version.
package app.platform;

public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
