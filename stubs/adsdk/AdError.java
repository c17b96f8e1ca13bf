// Stand-in for the Google Mobile Ads next-gen SDK's FullScreenContentError (renamed) (not served here): plain, with only the members the app calls.
package adsdk;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
