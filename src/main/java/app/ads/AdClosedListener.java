/*
 * Single-method listener; AdClosedTask calls its onAdClosed when it runs.
 */
package app.ads;

public interface AdClosedListener {
   void onAdClosed();
}
