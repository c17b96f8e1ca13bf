// Stand-in for Cronet internals (renamed copy) (not served here): plain, members called only.
package app.cronet;

public interface CallbackRunnable extends Runnable {
}
