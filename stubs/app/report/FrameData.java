// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame (renamed copy) (not served here): plain, with only the members the app calls.
package app.report;

public class FrameData {
    public FrameData(long pc, long offset, String symbol, String file, int importance) {}
}
