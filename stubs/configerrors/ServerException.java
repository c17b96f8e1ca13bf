// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException (renamed copy) (not served here): plain, with only the members the app calls.
package configerrors;

public class ServerException extends Exception {
    public final int httpStatusCode;

    public ServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
