// Stand-in for an ad SDK's preload cache entry (renamed copy) (not served here): plain, with only the members the app calls.
package app.preload;

public class PreloadEntry {
    public app.videocache.VideoCacheRegistry.CacheProvider cache;
}
