// Stand-in for a copied SDK's timeout internals (not served here): the current time.
package app.timing;

public final class Clock {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
