// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (obfuscated name) (not served here): plain, with only the members the app calls.
package W8;

public class e_2 extends Exception {
    public e_2(String message) { super(message); }

    public e_2(String message, Throwable cause) { super(message, cause); }
}
