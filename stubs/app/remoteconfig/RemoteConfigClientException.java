// Stand-in for Firebase Remote Config internals (renamed copy) (not served here): plain, members called only.
package app.remoteconfig;

public class RemoteConfigClientException extends Exception {
    public RemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
