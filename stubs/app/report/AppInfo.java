// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application (renamed copy) (not served here): plain, with only the members the app calls.
package app.report;

public class AppInfo {
}
