// Stand-in for ExoPlayer's MediaMetricsListener.ErrorInfo (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

public class ErrorInfo {
    public final int errorCode;
    public final int subErrorCode;

    public ErrorInfo(int errorCode, int subErrorCode) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
