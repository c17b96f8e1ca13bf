// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (renamed copy) (not served here): plain, with only the members the app calls.
package configerrors;

public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) { super(message); }
}
