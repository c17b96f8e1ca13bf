// Stand-in for the Facebook SDK's automatic app-event logger (renamed copy) (not served here): plain, with only the members the app calls.
package fbevents;

public final class AutoLogger {
    public static final AutoLogger INSTANCE = new AutoLogger();
    public static boolean isStarted;

    private AutoLogger() {}
}
