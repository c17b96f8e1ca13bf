// Stand-in for Firebase Installations internals (renamed copy) (not served here): plain, members called only.
package app.installations;

public class InstallationToken {
    public String token;
}
