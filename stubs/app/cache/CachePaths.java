// Stand-in for androidx.emoji2's metadata load callback (renamed copy) (not served here): plain, with only the members the app calls.
package app.cache;

public class CachePaths {
    public void onLoadFailed(Throwable throwable) {}
}
