// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.billing2;

public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
    public long maxStorageBytes = 10L * 1024 * 1024;
    public int maxBlobBytes = 80 * 1024;
}
