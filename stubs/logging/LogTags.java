// Stand-in for Google datatransport's Logging (renamed copy) (not served here): plain, with only the members the app calls.
package logging;

public final class LogTags {
    private LogTags() {}

    public static String tagFor(String tag) { return "TRuntime." + tag; }
}
