// Stand-in for a Firebase Crashlytics report internal (obfuscated copy, not served): plain, members called only.
package app.report;

public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
