// Stand-in for ExoPlayer's AnalyticsListener (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

public interface AnalyticsListener {
}
