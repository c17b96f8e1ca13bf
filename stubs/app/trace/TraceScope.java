// Stand-in for Cronet's ScopedSysTraceEvent (renamed copy) (not served here): plain, with only the members the app calls.
package app.trace;

public final class TraceScope {
    private TraceScope() {}

    public static void begin(String name) { android.os.Trace.beginSection(name); }
}
