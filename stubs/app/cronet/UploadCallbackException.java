// Stand-in for Cronet's CallbackExceptionImpl (renamed copy) (not served here): plain, with only the members the app calls.
package app.cronet;

public class UploadCallbackException extends RuntimeException {
    public UploadCallbackException(String message, Throwable cause) { super(message, cause); }
}
