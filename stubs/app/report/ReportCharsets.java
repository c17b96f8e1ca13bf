// Stand-in for a Firebase Crashlytics report internal (obfuscated copy, not served): plain, members called only.
package app.report;

import java.nio.charset.Charset;

public final class ReportCharsets {
    public static final Charset DEFAULT = Charset.forName("UTF-8");

    private ReportCharsets() {}
}
