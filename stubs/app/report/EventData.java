// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event (renamed copy) (not served here): plain, with only the members the app calls.
package app.report;

public class EventData {
    public EventData(long timestamp, String type, AppInfo app, DeviceInfo device, LogData log) {}
}
