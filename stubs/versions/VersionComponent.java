// Stand-in for Firebase's LibraryVersion (renamed copy) (not served here): plain, with only the members the app calls.
package versions;

public class VersionComponent {
    public final String libraryName;
    public final String version;

    public VersionComponent(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
