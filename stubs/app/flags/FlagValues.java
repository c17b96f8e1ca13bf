// Stand-in for Firebase Crashlytics' command-line flags (renamed copy) (not served here): plain, with only the members the app calls.
package app.flags;

public class FlagValues {
}
