// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException (obfuscated name) (not served here): plain, with only the members the app calls.
package W8;

public class d_2 extends W8.e_2 {
    public d_2(String message, Throwable cause) { super(message, cause); }
}
