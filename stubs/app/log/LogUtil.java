// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.log;

public final class LogUtil {
    public static String makeTag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(String tag, String message, Object arg) {
    }
}
