// Stand-in for a Firebase Crashlytics report internal (obfuscated copy, not served): plain, members called only.
package app.report;

import java.util.ArrayList;

public final class ReportList extends ArrayList<Object> {
}
