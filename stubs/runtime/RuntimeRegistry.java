// Stand-in for Google datatransport's TransportRuntime (renamed copy): nothing is uploaded here (not served here): plain, with only the members the app calls.
package runtime;

public final class RuntimeRegistry {
    private static final RuntimeRegistry INSTANCE = new RuntimeRegistry();

    public final Uploader uploader = new Uploader();

    public static RuntimeRegistry getInstance() { return INSTANCE; }

    /** Google datatransport's Uploader (renamed copy). */
    public static class Uploader {
        public void upload(Object transportContext, int attemptNumber) {}
    }
}
