// Stand-in for a Firebase Crashlytics report internal (obfuscated copy, not served): plain, members called only.
package app.report;

public final class ThreadInfo {
    public final String name;
    public final Integer importance;
    public final ReportList frames;

    public ThreadInfo(String name, Integer importance, ReportList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
